package com.airbnb.lottie.compose

typealias c0_2 = LottieCompositionResult
