package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The small headline, small body and extra-bold heading styles that SettingsDefaults groups. */
val HeadlineTiny = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.SemiBold)

val BodyTiny = TextStyle(fontSize = 10.sp, lineHeight = 14.sp)

val HeadExtraBold = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.ExtraBold)
