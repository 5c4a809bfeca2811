package androidx.room.util

typealias q_2 = TableInfo.Index
