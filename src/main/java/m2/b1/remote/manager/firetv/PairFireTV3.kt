/*
 * Holds a pair-start callback that takes no arguments and does nothing when invoked.
 */
package m2.b1.remote.manager.firetv

private val onPairStart: () -> Unit = {
}
