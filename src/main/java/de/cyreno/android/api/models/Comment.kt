/*
 * Holds one comment read from JSON, mapped field by field through Jackson property names, with a
 * default for every field. As a Parcelable, writeToParcel writes the fields in a fixed order,
 * including the nested related users and the comment user, and CREATOR reads them back in that
 * same order. Equality and hashing rest on id alone.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime
import java.util.LinkedHashMap

data class Comment(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("extra") val extra: Map<String, String> = emptyMap(),
    @JsonProperty("related_users") val relatedUsers: List<RelatedUser> = emptyList(),
    @JsonProperty("show_id") val showId: String = "",
    @JsonProperty("id_tw") val idTw: String = "",
    @JsonProperty("in_reply_to_id") val inReplyToId: String = "",
    @JsonProperty("text") val text: String = "",
    @JsonProperty("created_at") val createdAt: DateTime = DateTime(0L),
    @JsonProperty("updated_at") val updatedAt: DateTime = DateTime(0L),
    @JsonProperty("santaclass") val santaclass: String = "",
    @JsonProperty("subclass") val subclass: String = "",
    @JsonProperty("source") val source: String = "",
    @JsonProperty("downvotes") val downvotes: Int = 0,
    @JsonProperty("reply_count") val replyCount: Int = 0,
    @JsonProperty("user") val user: CommentUser = CommentUser(),
    @JsonProperty("show_slug") val showSlug: String = "",
    @JsonProperty("absolute_url") val absoluteUrl: String = "",
    @JsonProperty("upvotes") val upvotes: Int = 0,
    @JsonProperty("app") val app: String = "",
    @JsonProperty("posted_to") val postedTo: Array<String> = emptyArray(),
) : ApiModel(),
    Parcelable {

    /**
     * Two comments are equal when their ids match, even if their text, votes or timestamps differ;
     * hashCode below hashes only id, so equal comments also share a hash code in sets and map
     * keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Comment
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * postedTo goes through contentToString because an array's own toString shows only its
     * identity, not its elements.
     */
    override fun toString(): String {
        return "Comment(" +
                "id=$id, " +
                "extra=$extra, " +
                "relatedUsers=$relatedUsers, " +
                "showId=$showId, " +
                "idTw=$idTw, " +
                "inReplyToId=$inReplyToId, " +
                "text=$text, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt, " +
                "santaclass=$santaclass, " +
                "subclass=$subclass, " +
                "source=$source, " +
                "downvotes=$downvotes, " +
                "replyCount=$replyCount, " +
                "user=$user, " +
                "showSlug=$showSlug, " +
                "absoluteUrl=$absoluteUrl, " +
                "upvotes=$upvotes, " +
                "app=$app, " +
                "postedTo=${postedTo.contentToString()})"
    }

    /**
     * This write order is the parcel format: createFromParcel must read in exactly this sequence,
     * and adding, removing or reordering one write without the matching read shifts every later
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            // The map is written as its size followed by alternating keys and values; for extra =
            // {a=b, c=d} that is 2, a, b, c, d.
            writeInt(extra.size)
            extra.forEach { (key, value) ->
                writeString(key)
                writeString(value)
            }
            // Each related user is written inline after the count with no separator, so the reader
            // needs the count to know how many records to consume.
            writeInt(relatedUsers.size)
            relatedUsers.forEach {
                it.writeToParcel(dest, flags)
            }
            writeString(showId)
            writeString(idTw)
            writeString(inReplyToId)
            writeString(text)
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            writeString(santaclass)
            writeString(subclass)
            writeString(source)
            writeInt(downvotes)
            writeInt(replyCount)
            // The user's fields are written inline in this same parcel.
            user.writeToParcel(dest, flags)
            writeString(showSlug)
            writeString(absoluteUrl)
            writeInt(upvotes)
            writeString(app)
            writeStringArray(postedTo)
        }
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Each !! turns a null string into a NullPointerException; the writer writes none,
            // because every String property here is non-nullable.
            val id = readString()!!
            val extraMapSize = readInt()
            // A LinkedHashMap keeps keys in the order they were written, which is the source map's
            // iteration order.
            val extra: MutableMap<String, String> = LinkedHashMap(extraMapSize)
            for (i in 0 until extraMapSize) {
                val key = readString()!!
                val value = readString()!!
                extra[key] = value
            }
            val relatedUsersSize = readInt()
            val relatedUsers = mutableListOf<RelatedUser>()
            for (i in 0 until relatedUsersSize) {
                // Each call reads one related user from the current parcel position and moves past
                // it, so this loop must run exactly relatedUsersSize times before the next field
                // is read.
                val relatedUser = RelatedUser.CREATOR.createFromParcel(parcel)!!
                relatedUsers.add(relatedUser)
            }
            val showId = readString()!!
            val idTw = readString()!!
            val inReplyToId = readString()!!
            val text = readString()!!
            // The cast throws ClassCastException if the value at this position is not a DateTime,
            // for example after the write order changes.
            val createdAt = readSerializable() as DateTime
            val updatedAt = readSerializable() as DateTime
            val santaclass = readString()!!
            val subclass = readString()!!
            val source = readString()!!
            val downvotes = readInt()
            val replyCount = readInt()
            // Consumes the six values that user.writeToParcel wrote.
            val user = CommentUser.CREATOR.createFromParcel(parcel)
            val showSlug = readString()!!
            val absoluteUrl = readString()!!
            val upvotes = readInt()
            val app = readString()!!
            val postedTo = createStringArray()!!
            Comment(
                id,
                extra,
                relatedUsers,
                showId,
                idTw,
                inReplyToId,
                text,
                createdAt,
                updatedAt,
                santaclass,
                subclass,
                source,
                downvotes,
                replyCount,
                user,
                showSlug,
                absoluteUrl,
                upvotes,
                app,
                postedTo,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Comment>(size)
    }
}
