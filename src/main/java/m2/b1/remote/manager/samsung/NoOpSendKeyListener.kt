/*
 * A send-key result listener that ignores every result it receives.
 */
package m2.b1.remote.manager.samsung

import m2.b1.remote.model.TvSateSendKey

/**
 * Does nothing.
 */
internal object NoOpSendKeyListener : (TvSateSendKey) -> Unit {
    override fun invoke(key: TvSateSendKey) = Unit
}
