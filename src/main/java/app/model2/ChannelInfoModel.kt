/*
 * Immutable value describing one channel: its id, number, type, the isUserHidden flag and the app
 * icon, label, package and activity names.
 */
package app.model2

data class ChannelInfoModel(
    val id: String,
    val number: String,
    val type: String,
    val isUserHidden: Boolean,
    val appIcon: String,
    val appLabelName: String,
    val channelActivityName: String,
    val channelName: String,
    val channelPackageName: String
) {
    /**
     * Prints every field in declaration order, in the same format Kotlin generates for data
     * classes.
     */
    override fun toString(): String {
        return "ChannelInfoModel(id=$id, number=$number, type=$type, isUserHidden=$isUserHidden, appIcon=$appIcon, appLabelName=$appLabelName, channelActivityName=$channelActivityName, channelName=$channelName, channelPackageName=$channelPackageName)"
    }

}
