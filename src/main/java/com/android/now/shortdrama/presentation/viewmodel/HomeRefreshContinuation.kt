package com.android.now.shortdrama.presentation.viewmodel
