package com.android.now.tellato.utils

/** The signed-in user's profile as the home screen reads it; customUsername is the chosen name. */
data class UserInfo(val customUsername: String?)
