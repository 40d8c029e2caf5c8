@file:JvmName("MainActivityKt")

package com.app.wonder.slots

const val SCHEME = "slotsapp://"

const val HOST_DL_FIRST = "omega/xkH8qVXn"
const val HOST_DL_SECOND = "omega/KR2B7Qt3"
const val HOST_DL_THIRD = "omega/Cp7CxhbZ"
const val HOST_DL_FOURTH = "omega/B8cwGJVz"

const val FIRST_CONTENT_URL = "http://content.example/xkH8qVXn"
const val SECOND_CONTENT_URL = "http://content.example/KR2B7Qt3"
const val THIRD_CONTENT_URL = "http://content.example/Cp7CxhbZ"
const val FOURTH_CONTENT_URL = "http://content.example/B8cwGJVz"

const val DEFAULT_CONTENT = "http://content.example/P4bR7Q"
const val GAME_URL = "file:///android_asset/777/index.html"

const val ANSWER_URL = "http://content.example/9r4KBt9C"

const val DOUBLE_BACK_DELAY = 1000
const val APP_PREFERENCES = "urls"
const val APP_PREFERENCES_CONTENT = "contentUrl"
