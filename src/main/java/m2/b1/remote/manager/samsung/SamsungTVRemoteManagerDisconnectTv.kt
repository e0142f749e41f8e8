/*
 * Closes the websocket with normal-closure code 1000; the Result holds null if no socket exists.
 */
package m2.b1.remote.manager.samsung

fun disconnectTv(manager: SamsungTVRemoteManager): Result<Boolean?> = runCatching {
    manager.webSocket?.close(1000, "disconnected")
}
