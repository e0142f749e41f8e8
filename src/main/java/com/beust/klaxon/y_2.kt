/*
 * Tracks nesting while JSON is parsed, using two stacks that are pushed and popped at the front,
 * so index 0 is always the innermost level. One stack holds Status values, and the other holds
 * containers or other values. p pushes onto both stacks and makes the new status current. n and o
 * each pop only one stack, so callers must pop both to keep them paired. The value stack also
 * produces the current path string, which a uses to notify path matchers.
 */
package com.beust.klaxon

import java.util.LinkedList

internal class y_2(var status: Status, val pathMatchers: List<PathMatcher> = listOf()) {
    var c: Any? = null
    var e = 0
    var f = 0
    var d = JsonObject()

    private val statusStack = LinkedList<Status>()
    private val valueStack = LinkedList<Any>()

    private fun q(status: Status): y_2 {
        statusStack.addFirst(status)
        return this
    }

    private fun r(value: Any): y_2 {
        valueStack.addFirst(value)
        return this
    }

    // Hands the last scalar value of the innermost object to every matcher of the current path.
    fun a() {
        // Only a non-empty JsonObject on top counts, and its last entry in iteration order is
        // treated as the value just added.
        val jsonObject = valueStack.peekFirst() as? JsonObject
        if (jsonObject != null && jsonObject.isNotEmpty()) {
            // Nested containers are filtered out, so matchers only ever receive scalar values; a
            // JSON null also fails the check below.
            val value = jsonObject.values.last()?.takeIf {
                it !is JsonArray<*> && it !is JsonObject
            }
            if (value != null) {
                // g() is rebuilt on each call, once in the filter and again for each onMatch.
                pathMatchers
                    .filter { it.pathMatches(g()) }
                    .forEach { it.onMatch(g(), value) }
            }
        }
    }

    /**
     * Throws ClassCastException if the top of the value stack is not an array; c() does the same
     * for objects.
     */
    @Suppress("UNCHECKED_CAST")
    fun b(): JsonArray<Any?> = valueStack.first as JsonArray<Any?>

    fun c(): JsonObject = valueStack.first as JsonObject

    // Path of the current position, built from the value stack, e.g. "$.key[0]".
    fun g(): String {
        return arrayListOf("$").apply {
            // Reversed so the outermost level comes first: an object whose last key is a, holding
            // an array of size 2 on top, gives "$.a[1]", and an empty object adds nothing.
            valueStack.reversed().forEach {
                if (it is JsonObject) {
                    if (it.isNotEmpty()) add(".${it.keys.last()}")
                } else if (it is JsonArray<*>) {
                    add("[${it.size-1}]")
                } else {
                    add(".$it")
                }
            }
        }.joinToString(separator = "")
    }

    fun k(): Boolean {
        return valueStack.size > 1
    }

    fun l(): Boolean {
        return statusStack.size > 1
    }

    fun m(): Status {
        // Throws if the status stack is empty; n() and o() do likewise on an empty stack.
        return statusStack[0]
    }

    fun n(): Status {
        return statusStack.removeFirst()
    }

    fun o(): Any {
        return valueStack.removeFirst()
    }

    // Pushes both the status and the value and makes the status current.
    fun p(status: Status, value: Any): y_2 {
        q(status)
        r(value)
        this.status = status
        return this
    }
}
