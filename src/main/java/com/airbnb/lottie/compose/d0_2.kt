package com.airbnb.lottie.compose

typealias d0_2 = LottieCompositionSpec.Asset
