/*
 * Describes one fruit row. Only id is non-null, so title always yields text and prefers the name.
 */
package unnamed

data class FruitItem(
    val id: String,
    val index: String?,
    val specialImage: String?,
    val name: String? = null,
    val description: String? = null,
    val imagePath: String?,
    val type: String? = null,
    val specialImagePath: String? = null,
) {
    val title: String get() = name ?: id
    val imageUrl: String? get() = imagePath
}
