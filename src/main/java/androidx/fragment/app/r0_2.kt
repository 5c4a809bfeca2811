package androidx.fragment.app

typealias r0_2 = FragmentActivity
