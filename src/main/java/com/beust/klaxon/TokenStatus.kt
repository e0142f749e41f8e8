/*
 * Pairs a parser status with a lexer token type as one immutable value.
 */
package com.beust.klaxon

import lexer.TokenType

private data class TokenStatus(val status: Status, val tokenType: TokenType)
