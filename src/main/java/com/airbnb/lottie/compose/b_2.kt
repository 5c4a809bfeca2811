package com.airbnb.lottie.compose

typealias b_2 = LottieAnimatable
