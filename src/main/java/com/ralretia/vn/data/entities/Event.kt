/*
 * Wraps a value so that consumeContent hands it out once, while getContent reads it any number of
 * times.
 */
package com.ralretia.vn.data.entities

class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /**
     * The first call returns the content and marks it handled; every later call returns null.
     */
    fun consumeContent(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
    fun getContent(): T {
        return content
    }

    override fun toString(): String {
        return "Event(content=$content, hasBeenHandled=$hasBeenHandled)"
    }

    companion object {
        fun ofCode(code: Int) = Event(content = code)
        fun ofMessage(message: String) = Event(message)
    }
}
