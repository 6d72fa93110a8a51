package com.dortabex.sleep.activity

import com.dortabex.sleep.base.BaseActivity

/**
 * Base of the screens that host the ad SDK. Ad services are not part of this build, so it adds
 * nothing to [BaseActivity].
 */
abstract class BaseAdSDKActivity : BaseActivity()
