package de.cyreno.android.common.helper

/**
 * Singleton-Mixin Klasse, die generisch mit einer Factory-Methode zum initialisieren konfiguriert wird.
 */
open class Singleton<T : Any, in P>(private val initializer: (P) -> T) {

	@Volatile
	private var instance: T? = null

	fun getInstance(params: P): T =
		instance ?: synchronized(this) {
			// The second null check runs under the lock, so the initializer runs only once; params
			// passed after that are ignored.
			instance ?: initializer(params).also {
				instance = it
			}
		}

}
