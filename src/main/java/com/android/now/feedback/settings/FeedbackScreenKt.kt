/*
 * Builds a feedback dialog in Compose with type chips, an email field seeded from the last Google
 * sign-in, a description field and a submit button. FeedbackDialog composes AppDialog only while
 * its flag is set and hands the dialog's dismiss action to FeedbackForm. FeedbackForm owns the
 * form state: the email, the text and the selected chip index. It passes that state down to
 * TypeChips, EmailSignIn and FeedbackTextField and gets changes back through callbacks. On a
 * submit with all three filled, it hides the keyboard, launches submitFeedback in a coroutine,
 * calls onSubmit and then dismisses.
 */
package com.android.now.feedback.settings

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import theme.LocalCoreColorScheme
import com.android.now.shortdrama.R
import com.android.now.uicomponent.dialog.AppDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.launch

@Composable
fun FeedbackDialog(
  showFeedbackDialog: Boolean,
  types: List<ListItem>,
  submitFeedback : SubmitFeedback?,
  onSubmit: ((context: Context, type: ListItem?, feedback: String) -> Any?)?,
  onClose: () -> Any?,
) {
  // Returning early composes nothing, so the state remembered inside FeedbackForm is dropped and a
  // reopened dialog starts with an empty form.
  if (!showFeedbackDialog) return
  // The content lambda receives the dialog's dismiss action, which the form calls from the top
  // icon and after a submit, while onClose is passed to AppDialog separately.
  AppDialog(
    { dismissAction ->
      FeedbackForm(types, submitFeedback, onSubmit, dismissAction)
    },
    onClose,
    true,
    true,
  )
}

@Composable
fun ColumnScope.FeedbackForm(
  types: List<ListItem>?,
  submitFeedback: SubmitFeedback?,
  onSubmit: ((context: Context, type: ListItem?, feedback: String) -> Any?)?,
  dismissAction: () -> Unit,
) {
  val colors = LocalCoreColorScheme.current
  val keyboardController = LocalSoftwareKeyboardController.current
  val coroutineScope = rememberCoroutineScope()
  val context = LocalContext.current

  var emailText by remember { mutableStateOf("") }
  var feedbackText by remember { mutableStateOf("") }
  // Holds an index into types rather than the item itself, and -1 means no chip is chosen yet.
  var selectedType by remember { mutableIntStateOf(-1) }
  // Recomputed on every recomposition, and all three parts are required: for example, text "x",
  // chip 0 and an empty email give false.
  val enabled = feedbackText.isNotEmpty() && selectedType >= 0 && emailText.isNotEmpty()

  // Tapping this icon calls the same dismiss action as a finished submit, so it closes the dialog
  // without sending anything.
  ImageIcon(
    modifier = Modifier
      .clickable(onClick = dismissAction)
      .align(Alignment.CenterHorizontally)
      .padding(16.dp)
      .size(24.dp),
    painter = painterResource(R.drawable.feedback_bg),
    tinted = false,
  )

  Column(modifier = Modifier.fillMaxWidth()) {
    DialogTitle(
      modifier = Modifier.height(56.dp).padding(start = 16.dp).wrapContentHeight(),
      text = stringResource(R.string.dialog_feedback),
    )
    HorizontalDivider(thickness = 0.5.dp, color = colors.divider)
    Text(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(40.dp).wrapContentHeight(), text = stringResource(R.string.dialog_feedback_header), fontSize = 15.sp, fontWeight = FontWeight.Bold, color = colors.subText)
    // TypeChips reports the tapped chip's index, and tapping the chosen chip again keeps it
    // selected rather than clearing it.
    TypeChips(types, selectedType) {
      selectedType = it
    }
    Spacer(modifier = Modifier.height(16.dp))
    // EmailSignIn reports the address when it first enters, after every sign-in result and on each
    // edit, so emailText follows the field.
    EmailSignIn { emailText = it }
    Spacer(modifier = Modifier.height(16.dp))
    Text(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(40.dp).wrapContentHeight(), text = stringResource(R.string.dialog_feedback_description_header), fontSize = 15.sp, fontWeight = FontWeight.Bold, color = colors.subText)
    FeedbackTextField(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .background(colors.surfaceContainer, RoundedCornerShape(8.dp))
        .height(120.dp),
      hint = stringResource(R.string.feedback_hint),
      value = feedbackText,
      onValueChange = { feedbackText = it },
    )
    Spacer(modifier = Modifier.height(24.dp))
    // The button stays clickable while the form is incomplete; only its colors show the state.
    AppButton(
      modifier = Modifier.padding(horizontal = 16.dp),
      text = stringResource(R.string.dialog_feedback_submit),
      backgroundColor = if (enabled) colors.primary else Color(if (colors.isDark) 0xFF4D4A4D else 0xFFCCCACC),
      textColor = if (enabled) Color.White else Color(if (colors.isDark) 0xFF999799 else 0xFF807E80),
      height = 48.dp,
      fontSize = 16.sp,
      onClick = {
        if (enabled) {
          // Hides the soft keyboard before the dialog goes away.
          keyboardController?.hide()
          // launch returns at once, so onSubmit and dismissAction run before submitFeedback has
          // necessarily finished.
          coroutineScope.launch {
            // getOrNull turns an index outside types into null and then "", so with three types
            // and selectedType 1 the first component of types[1] is sent, along with the text and
            // the email.
            submitFeedback?.invoke(types?.getOrNull(selectedType)?.first ?: "", feedbackText, emailText)
          }
          // This callback gets the Context and the whole selected item, or null, plus the text,
          // but not the email.
          onSubmit?.invoke(context, types?.getOrNull(selectedType), feedbackText)
          dismissAction()
        }
      },
    )
    Spacer(modifier = Modifier.height(32.dp))
  }
}

@Composable
fun TypeChips(types: List<ListItem>?, selectedType: Int, onTypeSelected: (index: Int) -> Unit) {
  val colors = LocalCoreColorScheme.current
  // FlowRow is experimental layout API and needs this opt-in, and it wraps chips onto new lines
  // with 12dp gaps across and 8dp down.
  @OptIn(ExperimentalLayoutApi::class)
  FlowRow(modifier = Modifier.padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp)) {
    // A null list renders an empty row. Each chip is selected only when its index equals
    // selectedType, and its label is looked up as a string resource from the item's second
    // component.
    types?.forEachIndexed { index, type ->
      InputChip(selected = selectedType == index,
        label = { Text(stringResource(type.second)) },
        onClick = { onTypeSelected(index) },
        colors = InputChipDefaults.inputChipColors(selectedContainerColor = colors.surfaceContainer))
    }
  }
}

@Composable
fun EmailSignIn(onEmailChanged: (email: String) -> Unit) {
  val context = LocalContext.current
  // Built once per composition with the email scope requested, so the same client serves every
  // sign-in tap.
  val signInClient: GoogleSignInClient = remember {
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
    GoogleSignIn.getClient(context, gso)
  }
  // Seeded from the last signed-in account, or "" when there is none, which leaves the field empty
  // and the button in its error color.
  val googleAccountEmail = remember { mutableStateOf(GoogleSignIn.getLastSignedInAccount(context)?.email ?: "") }
  val emailSelection = remember {
    val length = googleAccountEmail.value.length
    mutableStateOf(TextRange(length, length))
  }
  // Reports the seeded email once, so the form starts with the address that is shown.
  LaunchedEffect(Unit) {
    onEmailChanged(googleAccountEmail.value)
  }

  val signInLauncher = rememberLauncherForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    val signInTask = GoogleSignIn.getSignedInAccountFromIntent(result.data)
    if (signInTask.isSuccessful) {
      // A successful sign-in whose account has no email yields "", which clears the field.
      val email = signInTask.result?.email ?: ""
      googleAccountEmail.value = email
      emailSelection.value = TextRange(email.length, email.length)
    }
    onEmailChanged(googleAccountEmail.value)
  }
  val colors = LocalCoreColorScheme.current
  Text(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(40.dp).wrapContentHeight(),
    text = stringResource(R.string.dialog_feedback_email_header),
    fontSize = 15.sp,
    fontWeight = FontWeight.Bold,
    color = colors.subText
  )
  // An empty email, whether never loaded or erased by the user, switches the sign-in button to the
  // error color.
  val signInColor = if (googleAccountEmail.value.isEmpty()) colors.errorText else colors.primary
  ConstraintLayout(
    Modifier
      .padding(horizontal = 16.dp)
      .fillMaxWidth()
      .background(colors.surfaceContainer, RoundedCornerShape(8.dp))
  ) {
    // The field is anchored at the top and the button is linked below it, so they stack vertically
    // inside the rounded box.
    val (signinEmail, button) = createRefs()
    // The field shows the signed-in email, and onValueChange keeps the typed text and selection,
    // so without a sign-in the address can be typed. Each change re-reports the current email; an
    // address loaded at start is reported once when this composable enters.
    BasicTextField(modifier = Modifier.constrainAs(signinEmail) {
      top.linkTo(parent.top)
      start.linkTo(parent.start)
      // matchParent makes the field span the full width of the ConstraintLayout.
      width = Dimension.matchParent
    },
      value = TextFieldValue(googleAccountEmail.value, emailSelection.value),
      onValueChange = {
        googleAccountEmail.value = it.text
        emailSelection.value = it.selection
        onEmailChanged(googleAccountEmail.value)
      },)


    // Starts the Google sign-in activity through the launcher, whose result callback above updates
    // the field and reports the email.
    ElevatedButton(
      onClick = {
        val intent = signInClient.signInIntent
        signInLauncher.launch(intent)
      },
      modifier = Modifier
        .wrapContentWidth()
        .padding(start = 12.dp, end = 12.dp, top = 16.dp, bottom = 16.dp)
        .constrainAs(button) {
          // Linking to the field's bottom keeps the button under the email text as the field
          // grows.
          top.linkTo(signinEmail.bottom)
          start.linkTo(parent.start)
        },
      shape = RoundedCornerShape(8.dp),
      colors = ButtonDefaults.elevatedButtonColors(
        containerColor = signInColor,
        contentColor = colors.primary
      ),
      contentPadding = PaddingValues(horizontal = 20.dp, vertical = 4.dp)
    ) {
      // Any non-empty email text selects the connected label, whether it came from sign-in or from
      // typing.
      val labelTxt =
        if (googleAccountEmail.value.isEmpty()) stringResource(R.string.connect_to_google)
        else "\u2705 Connected"
      Text(text = labelTxt, color = colors.primaryContainer, fontSize = 14.sp)
    }
  }
}
