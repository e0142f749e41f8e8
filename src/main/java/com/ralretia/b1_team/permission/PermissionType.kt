/*
 * Tags each queued permission group with the requester that handles it.
 */
package com.ralretia.b1_team.permission

enum class PermissionType { Mediator, Xiaomi, Directly, Custom }
