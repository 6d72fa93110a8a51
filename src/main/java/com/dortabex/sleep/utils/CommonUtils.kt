/*
 * Holds helpers that open an app store page chosen by device brand, and that decide from values
 * kept in the default MMKV store whether to show the payment-notice, rating and update dialogs.
 * Each show method reads its flags and timestamps and returns null when its conditions fail;
 * otherwise it shows and returns the dialog. The rating and update dialogs save their show time
 * before building, so their interval restarts however the dialog is closed. Store launches go
 * through a market intent, and all exceptions there are swallowed.
 */
package com.dortabex.sleep.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.BuildConfig
import com.dortabex.sleep.R
import com.dortabex.sleep.activity.HowToUseActivity
import com.dortabex.sleep.event.EventUtilImpl
import java.util.Calendar

class CommonUtils {


	/**
	 * 是否距上一次超过x天
	 */
	fun moreThanXDays(lastTimeMillisecond: Long, days: Int): Boolean{
		// The days factor is widened to Long, so the product cannot overflow Int; for example, 3
		// days is 259,200,000 ms. A timestamp of 0 for a missing key always counts as long enough
		// ago.
		return System.currentTimeMillis() - lastTimeMillisecond > (days * 24L * 60 * 60 * 1000) // x day * 24 hour * 60 min * 60 s * 1000 millis
	}

	/**
	 * 打开对应渠道的 AppStore
	 */
	fun openAppStore(context: Context, appStorePackageName: String? = null) {
		try {
			val marketIntent = Intent(
				Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.dortabex.sleep")
			)
			// An explicit package wins, and a blank one counts as absent. If the brand lookup also
			// yields null, the intent stays unbound, so any app that handles market URIs can take
			// it.
			if (appStorePackageName.isNullOrBlank()) {
				val packageName = getAppStorePackageName()
				if (!packageName.isNullOrEmpty()) marketIntent.setPackage(packageName)
			} else marketIntent.setPackage(appStorePackageName)
			// The flag is needed because the context may not be an Activity.
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			// When no installed app matches, nothing happens and no error is reported.
			if (marketIntent.resolveActivity(context.packageManager)
				!= null
			) {
				context.startActivity(marketIntent)
			}
		} catch (_: Exception) {

		}
	}

	/**
	 * 去好评
	 */
	fun rateUs(context: FragmentActivity) {
		try {
			// This build's flavor is tencent, so this branch never runs and every device goes
			// through the brand switch below.
			if (BuildConfig.FLAVOR == "google") openAppStore(context, "com.android.vending")
			else when(Build.BRAND.lowercase()) {
				"oppo" -> {
					val intent = Intent(Intent.ACTION_VIEW)
					intent.addCategory(Intent.CATEGORY_DEFAULT)
					val packageName = getAppStorePackageName()
					if (!packageName.isNullOrEmpty()) intent.setPackage(packageName)
					// getTargetAppVersionCode returns -1 for a missing store, so the plain market
					// URI is used only when neither store is at version 84000 or above. Otherwise
					// the oaps comment URI is used.
					if (getTargetAppVersionCode(context, "com.heytap.market") < 84000L && getTargetAppVersionCode(context, "com.oppo.market") < 84000L) intent.data = Uri.parse("market://details?id=com.dortabex.sleep")
					else intent.data = Uri.parse("oaps://mk/developer/comment?pkg=com.dortabex.sleep")
					// Unlike openAppStore, this launch is not checked with resolveActivity first.
					// A missing handler throws, and the catch below swallows it.
					context.startActivityForResult(intent, 100)
				}
				else -> openAppStore(context)
			}
		} catch (e: Exception) {

		}
	}

	private fun getAppStorePackageName(): String? {
		// The brand is matched in lowercase. On oppo and oneplus devices, API 29 (Q) and above map
		// to com.heytap.market and older ones to com.oppo.market.
		return when (Build.BRAND.lowercase()) {
			"huawei" -> "com.huawei.appmarket"
			"xiaomi" -> "com.xiaomi.market"
			"oppo" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "com.heytap.market" else "com.oppo.market"
			"vivo" -> "com.bbk.appstore"
			"oneplus" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "com.heytap.market" else "com.oppo.market"
			"honor" -> "com.huawei.appmarket"
			"redmi" -> "com.xiaomi.market"
			"nubia" -> "com.nubia.neostore"
			else -> null
		}
	}

	/**
	 * 获取目标应用的版本号，获取失败时返回 -1
	 */
	private fun getTargetAppVersionCode(context: Context, packageName: String): Long {
		try {
			val info = context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
			// longVersionCode exists only from API 28 (P); older devices fall back to the int
			// versionCode.
			if (info != null) return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
		} catch (e: Exception) {

		}
		return -1
	}

	/**
	 * 显示关于付费注意事项的弹窗
	 */
	fun showAttentionDialog(context: FragmentActivity): AlertDialog? {
		// The default is true, so the notice appears until the positive or neutral button clears
		// it. Cancel leaves the flag set, and the notice returns on the next call.
		if (MMKV.defaultMMKV().decodeBool("key_show_pay_attention", true)) {
			val dialog = AlertDialog.Builder(context)
				.setMessage(R.string.how_to_use_2)
				.setPositiveButton(R.string.how_to_use_9) { _, _ ->
					MMKV.defaultMMKV().encode("key_show_pay_attention", false)
					context.startActivity(Intent(context, HowToUseActivity::class.java))
				}
				.setNegativeButton(R.string.cancel) { _, _ ->

				}
				.setNeutralButton(R.string.not_show) { _, _ ->
					MMKV.defaultMMKV().encode("key_show_pay_attention", false)
				}
				.create()
			dialog.show()
			return dialog
		} else return null
	}

	/**
	 * 显示五星好评弹窗
	 */
	fun showRateDialog(context: FragmentActivity): AlertDialog? {
		// Requires that rating is still allowed, that more than 3 days have passed since first
		// open, and that more than 7 days have passed since this dialog was last shown.
		if (MMKV.defaultMMKV().decodeBool("key_allow_show_rate_dialog", true) && moreThanXDays(MMKV.defaultMMKV().decodeLong("key_first_open_millisecond"), 3) && moreThanXDays(MMKV.defaultMMKV().decodeLong("key_last_time_show_rate_dialog", 0), 7)) {
			MMKV.defaultMMKV().encode("key_last_time_show_rate_dialog", System.currentTimeMillis())
			val dialog = AlertDialog.Builder(context)
				.setMessage(R.string.rate_us_message)
				.setPositiveButton(R.string.rate) { _, _ ->
					// 打点
					EventUtilImpl().rateUs(context, "rate")
					// Choosing rate disables the dialog for good. Cancel only waits out the 7-day
					// interval.
					MMKV.defaultMMKV().encode("key_allow_show_rate_dialog", false)
					rateUs(context)
				}
				.setNegativeButton(R.string.cancel) { _, _ ->
					// 打点
					EventUtilImpl().rateUs(context, "cancel")
				}
				.setCancelable(false)
				.create()
			dialog.show()
			return dialog
		} else return null
	}

	/**
	 * 显示版本更新
	 */
	fun showUpdateDialog(context: FragmentActivity): AlertDialog? {
		// The default is false, so this dialog stays hidden until the key is set to true in the
		// store. After that it can appear at most once every 3 days.
		if (MMKV.defaultMMKV().decodeBool("key_allow_show_update_dialog", false)
			&& moreThanXDays(MMKV.defaultMMKV().decodeLong("key_last_time_show_update_dialog", 0), 3)) {
			MMKV.defaultMMKV().encode("key_last_time_show_update_dialog", System.currentTimeMillis())
			val dialog = AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.found_new_version, MMKV.defaultMMKV().decodeString("key_new_version_name")))
				.setMessage(MMKV.defaultMMKV().decodeString("key_new_version_features"))
				.setPositiveButton(R.string.update) { _, _ ->
					openAppStore(context)
				}
				.setNegativeButton(R.string.cancel) { _, _ ->

				}
				.create()
			dialog.show()
			return dialog
		} else return null
	}

	@StringRes
	fun getGreeting(): Int {
		// Hours 0–4 and 19–23 fall to greeting5. For example, 12 maps to greeting3 and 18 to
		// greeting4.
		return when (Calendar.getInstance()[Calendar.HOUR_OF_DAY]) {
			5, 6, 7 -> R.string.greeting1
			8, 9, 10 -> R.string.greeting2
			11, 12 -> R.string.greeting3
			13, 14, 15, 16, 17, 18 -> R.string.greeting4
			else -> R.string.greeting5
		}
	}

}
