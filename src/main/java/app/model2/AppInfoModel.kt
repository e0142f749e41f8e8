/*
 * Immutable value holding an app's id, nameApp and version strings.
 */
package app.model2

data class AppInfoModel(
    val id: String,
    val nameApp: String,
    val version: String
) {
    override fun toString(): String {
        return "AppInfoModel(id=$id, nameApp=$nameApp, version=$version)"
    }
}
