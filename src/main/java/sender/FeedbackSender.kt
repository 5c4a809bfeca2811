package sender

/** Posts the feedback form's fields to the form's response URL. */
typealias FeedbackSender = forms.FormClient
