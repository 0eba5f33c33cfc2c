/*
 * Runs the permission screen: it hides its loading shimmer, registers itself as the ad callback,
 * and opens MainActivity with a slide transition when the continue button is pressed. Permission
 * results are split into granted and denied lists. The activity is told about each non-empty list
 * through PermissionCallbacks if it implements that interface. Only when nothing was denied does
 * it reflectively invoke its own methods annotated with AfterPermissionGranted that match the
 * request code, walking up the class hierarchy.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.component.permission

import ads.AdCallback
import ads.AdHolder
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import base.BaseActivity
import com.fenlatra.control.simplecontrol.controlcenter.R
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.MainActivity
import utils.ShimmerPlaceholder
import utils.ContextUtils
import app.layout.binding.PermissionBinding
import grants.AfterPermissionGranted
import permissions.PermissionCallbacks
import permissions.RequestCodeMatcher
import java.lang.reflect.InvocationTargetException

class PermissionActivity : BaseActivity<PermissionBinding>(), AdCallback {

    override fun initViews() {
        updateShimmerVisibility()
        // Registering here lets ad code reach hideLoading and onRetry on this screen.
        AdHolder.adCallback = this
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this activity is a receiver, so the loop body runs once.
        val receivers = arrayOf<Any>(this)
        // zip pairs results and permissions by index, then groupBy keys on the result code;
        // results [0, -1] for [CAMERA, RECORD_AUDIO] give {0: [CAMERA], -1: [RECORD_AUDIO]}.
        val groupedPermissions = grantResults.zip(permissions).groupBy({ it.first }, { it.second })
        // Missing keys become empty lists, so an empty result array calls neither callback and
        // runs no annotated method.
        val granted = groupedPermissions[PackageManager.PERMISSION_GRANTED] ?: emptyList()
        val denied = groupedPermissions[PackageManager.PERMISSION_DENIED] ?: emptyList()
        for (receiver in receivers) {
            if (receiver is PermissionCallbacks) {
                if (granted.isNotEmpty()) {
                    receiver.onPermissionsGranted()
                }
                if (denied.isNotEmpty()) {
                    receiver.onPermissionsDenied()
                }
            }
            // Annotated methods run only when at least one permission was granted and none was
            // denied.
            if (granted.isNotEmpty() && denied.isEmpty()) {
                val matcher = RequestCodeMatcher(requestCode, granted, denied)
                // AndroidAnnotations generates subclasses ending in "_"; the annotated methods live on the superclass
                val usesAndroidAnnotations = if (receiver.javaClass.simpleName.endsWith("_")) {
                    try {
                        Class.forName("org.androidannotations.api.view.HasViews").isInstance(receiver)
                    } catch (e: ClassNotFoundException) {
                        false
                    }
                } else {
                    false
                }
                var clazz: Class<*>? = if (usesAndroidAnnotations) receiver.javaClass.superclass else receiver.javaClass
                while (clazz != null) {
                    // declaredMethods includes private methods, which is why accessibility is
                    // forced before invoking.
                    for (method in clazz.declaredMethods) {
                        val annotation = method.getAnnotation(AfterPermissionGranted::class.java)
                        if (annotation != null && matcher(annotation)) {
                            try {
                                if (!method.isAccessible) {
                                    method.isAccessible = true
                                }
                                // The method is invoked with no arguments, so annotated methods
                                // must declare none.
                                method.invoke(receiver)
                            } catch (e: IllegalAccessException) {
                                // A failing method is only logged, and the search continues with
                                // the remaining methods and superclasses.
                                Log.e("AnnotationsUtils", "runDefaultMethod:IllegalAccessException", e)
                            } catch (e: InvocationTargetException) {
                                Log.e("AnnotationsUtils", "runDefaultMethod:InvocationTargetException", e)
                            }
                        }
                    }
                    // Moving to the superclass also runs matching methods declared on base
                    // classes, until the chain ends at null.
                    clazz = clazz.superclass
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_permission

    override fun initListeners() {
        mBinding.continueButton.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // The empty Bundle adds no extras to the intent.
            intent.putExtras(Bundle())
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    fun updateShimmerVisibility() {
        if (!ContextUtils.isNetworkConnected(this)) {
            ShimmerPlaceholder.hide(mBinding.shimmerBinding)
            return
        }
        ShimmerPlaceholder.hide(mBinding.shimmerBinding)
    }

    override fun hideLoading() {
        ShimmerPlaceholder.hide(mBinding.shimmerBinding)
    }

    /**
     * A retry requested by ad code re-runs the shimmer update.
     */
    override fun onRetry() {
        updateShimmerVisibility()
    }
}
