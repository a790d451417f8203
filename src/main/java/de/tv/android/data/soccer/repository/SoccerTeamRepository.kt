/*
 * Exposes soccer teams keyed by String through the generic ItemRepository contract.
 */
package de.tv.android.data.soccer.repository

import de.cyreno.android.api.models.SoccerTeam
import de.tv.android.data.arch.item.ItemRepository

interface SoccerTeamRepository : ItemRepository<SoccerTeam, String>
