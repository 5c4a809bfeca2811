/*
 * Lays out a profile header in a ConstraintLayout, with the avatar at the top and the name and id
 * placed through RelativeConstraintBlock. The name and id form a packed vertical chain, so they
 * stay together as one group. The constraint blocks are remembered against their references so
 * they are not rebuilt on every recomposition.
 */
package com.android.now.tellato.ui.screens.main.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.now.feedback.settings.RelativeConstraintBlock
import theme.LocalAppTypography

/**
 * Avatar with the user's name and, for a positive [uid], the user id chained below it.
 */
@Composable
fun ProfileUserInfo(name: String, uid: Long, avatarImageUrl: String = "") {
    ConstraintLayout {
        val (avatar, nameText, idText) = createRefs()
        // A packed chain puts the name and id next to each other, with no free space spread
        // between them.
        createVerticalChain(nameText, idText, chainStyle = ChainStyle.Packed)
        AvatarImage(Modifier.constrainAs(avatar, ConstrainAvatarLambda), avatarImageUrl)
        // Keying remember on avatar and idText builds a new block only when those references
        // change.
        val nameConstraints = remember(avatar, idText) { RelativeConstraintBlock(avatar, idText, 1) }
        Text(
            text = name,
            modifier = Modifier.constrainAs(nameText, nameConstraints).padding(bottom = 2.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = LocalAppTypography.current.headline,
        )
        // A uid of zero or below leaves out the id line, so a uid of 0 shows only the name.
        if (uid > 0L) {
            // This block ties the id to the avatar and to the name above it, mirroring the name's
            // block.
            val idConstraints = remember(avatar, nameText) { RelativeConstraintBlock(avatar, nameText, 2) }
            Text(
                text = "ID: $uid",
                modifier = Modifier.constrainAs(idText, idConstraints).padding(top = 2.dp),
                color = Color(0xFF9E9E9E),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
