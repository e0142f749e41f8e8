package com.ralretia.b1_team.permission.directly

import androidx.fragment.app.Fragment
import com.fondesa.kpermissions.extension.a_2
import com.fondesa.kpermissions.extension.d_2
import com.fondesa.kpermissions.request.b_2
import com.ralretia.b1_team.permission.base.Base
import r5.c_2

class Directly(
    private val fragment: Fragment
) : Base(fragment){
    override fun checkPermissions(
        permissions: Array<String>,
        yourServiceName: String
    ): Boolean {
        // An empty array throws from first(); with no attached activity the check returns false.
        return fragment.activity?.let { a_2.b(it, permissions.first(), *permissions) }?.all {
            c_2.l(it)
        } ?: false
    }

    override fun requestPermissions(
        permissions: Array<String>,
        onCallBack: () -> Unit
    ) {
        val request = d_2.a(fragment, permissions.first(), *permissions)
            .build()
        // One-shot listener: it removes itself after the first result
        request.e(object : b_2.a_2{
            override fun a(result: List<r5.b_2>) {
                // Runs for any result, granted or denied, and the result list is never read.
                onCallBack()
                request.b(this)
            }

        })
        request.c()
    }

    override fun dispatchPermission(permission: String){

    }

}
