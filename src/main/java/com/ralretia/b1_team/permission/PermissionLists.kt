/*
 * Builds four lists of permission strings by reflecting over the static final String fields of
 * Manifest.permission, Settings, MiuiUtils and PermissionNames. PermissionB1 uses these lists to
 * decide which requester handles a permission and which requester checks it. The four collectors
 * differ only in the class they scan.
 */
package com.ralretia.b1_team.permission

import android.Manifest
import android.provider.Settings
import com.ralretia.b1_team.permission.custom.PermissionNames
import java.lang.reflect.Modifier
import permission.xiaomi.MiuiUtils

object PermissionLists {
    /**
     * The lists are filled in declaration order when the object is first accessed, so each
     * reflective scan runs once per process.
     */
    val manifestPermissions = collectManifestPermissions()
    val settingsPermissions = collectSettingsPermissions()
    val vendorPermissions = collectVendorPermissions()
    val customPermissions = collectCustomPermissions()

    private fun collectCustomPermissions(): List<String> {
        val permissions = mutableListOf<String>()
        val clazz = PermissionNames::class.java
        for (field in clazz.declaredFields) {
            // Tests the modifier bit masks, so instance fields and non-final static fields are
            // skipped.
            if (field.modifiers and Modifier.STATIC != 0 && field.modifiers and Modifier.FINAL != 0) {
                if (field.type == String::class.java) {
                    // runCatching swallows any failure to read a field, such as
                    // IllegalAccessException on a private one, and that field is simply left out.
                    runCatching {
                        val pkg = field.get(null) as String
                        permissions.add(pkg)
                    }
                }
            }
        }
        return permissions
    }

    private fun collectManifestPermissions(): List<String> {
        val permissions = mutableListOf<String>()
        val clazz = Manifest.permission::class.java
        for (field in clazz.declaredFields) {
            if (field.modifiers and Modifier.STATIC != 0 && field.modifiers and Modifier.FINAL != 0) {
                if (field.type == String::class.java) {
                    runCatching {
                        val pkg = field.get(null) as String
                        permissions.add(pkg)
                    }
                }
            }
        }
        return permissions
    }

    private fun collectSettingsPermissions(): List<String> {
        val permissions = mutableListOf<String>()
        // declaredFields covers only fields declared on Settings itself, not on its nested
        // classes.
        val clazz = Settings::class.java
        for (field in clazz.declaredFields) {
            if (field.modifiers and Modifier.STATIC != 0 && field.modifiers and Modifier.FINAL != 0) {
                if (field.type == String::class.java) {
                    runCatching {
                        val pkg = field.get(null) as String
                        permissions.add(pkg)
                    }
                }
            }
        }
        return permissions
    }

    private fun collectVendorPermissions(): List<String> {
        val permissions = mutableListOf<String>()
        // Fields of MiuiUtils feed the list that routes permissions to the Xiaomi requester.
        val clazz = MiuiUtils::class.java
        for (field in clazz.declaredFields) {
            if (field.modifiers and Modifier.STATIC != 0 && field.modifiers and Modifier.FINAL != 0) {
                if (field.type == String::class.java) {
                    runCatching {
                        val pkg = field.get(null) as String
                        permissions.add(pkg)
                    }
                }
            }
        }
        return permissions
    }

}
