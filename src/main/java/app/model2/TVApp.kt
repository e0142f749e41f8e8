/*
 * Immutable value holding an app's icon, name and uri strings.
 */
package app.model2

data class TVApp(val icon: String, val name: String, val uri: String) {

    override fun toString(): String {
        return "TVApp(icon=$icon, name=$name, uri=$uri)"
    }


}
