package androidx.room.util

typealias r_2 = TableInfo
