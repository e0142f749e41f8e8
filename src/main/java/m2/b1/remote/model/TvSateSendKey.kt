/*
 * Possible outcomes of sending one key press to a TV.
 */
package m2.b1.remote.model

enum class TvSateSendKey {
    DISCONNECT,
    SEND_SUCCESS,
    SEND_ERROR,
    NOT_SUPPORT,
}
