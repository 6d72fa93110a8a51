package com.dortabex.sleep.activity

const val SUFFIX_KEY = "suffix_key"
