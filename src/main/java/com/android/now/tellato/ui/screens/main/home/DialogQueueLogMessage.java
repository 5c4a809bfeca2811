/*
 * Formats log lines for the home dialog queue. The queue and the currently showing dialog are read
 * from the queue at the moment the text is built. Index 0 reports a dialog being added,
 * with its priority and the queue size. Index 1 reports a dialog being marked as showing. Any
 * other index reports the result of fetching the next dialog.
 */
package com.android.now.tellato.ui.screens.main.home;

import com.android.now.shortdrama.ui.screens.main.home.DialogRequest;

import java.util.PriorityQueue;

import kotlin.jvm.functions.Function0;

public final class DialogQueueLogMessage implements Function0 {
    public final int index;
    public final DialogRequest dialogState;
    public final HomeDialogQueue queueHolder;

    public DialogQueueLogMessage(DialogRequest homeDialogState, HomeDialogQueue multiTypeHolder, int i) {
        this.index = i;
        this.dialogState = homeDialogState;
        this.queueHolder = multiTypeHolder;
    }

    @Override
	public final Object invoke() {
        HomeDialogType homeDialogType;
        HomeDialogType homeDialogType2;
        HomeDialogType homeDialogType3;
        HomeDialogQueue multiTypeHolder;
        DialogRequest homeDialogState;
        HomeDialogQueue multiTypeHolder2;
        switch (this.index) {
            // Cases 0 and 1 dereference dialogState without a null check, so callers must pass a
            // non-null state for these indexes.
            case 0:
                StringBuilder sb = new StringBuilder("弹窗已添加到队列: type=");
                sb.append(this.dialogState.getType());
                sb.append(", priority=");
                sb.append(this.dialogState.getType().getPriority());
                sb.append(", 当前队列大小=");
                // The size is taken when invoke runs. If logging evaluates the text after the
                // insertion, the count includes the dialog just added.
                Object obj = this.queueHolder.getQueue();
                sb.append(((PriorityQueue) obj).size());
                return sb.toString();

            case 1:
                StringBuilder sb2 = new StringBuilder("弹窗已标记为显示: type=");
                sb2.append(this.dialogState.getType());
                sb2.append(", 当前显示弹窗=");
                homeDialogState = (DialogRequest) this.queueHolder.getCurrentDialog();
                homeDialogType = null;
                if (homeDialogState != null) {
                    homeDialogType = homeDialogState.getType();
                }
                sb2.append(homeDialogType);
                return sb2.toString();
        }

        // Only this path accepts a null dialogState, printing "result=null" when no dialog was
        // available. currentShowing also prints "null" when nothing is showing, for example
        // "获取下一个弹窗: result=STAR, currentShowing=null".
        StringBuilder sb3 = new StringBuilder("获取下一个弹窗: result=");

        DialogRequest result = this.dialogState;
        if (result != null) {
            homeDialogType = result.getType();
            sb3.append(homeDialogType);
            sb3.append(", currentShowing=");
            multiTypeHolder2 = this.queueHolder;
            homeDialogState = (DialogRequest) multiTypeHolder2.getCurrentDialog();
            if (homeDialogState != null) {
                homeDialogType2 = homeDialogState.getType();
                homeDialogType3 = homeDialogType2;
                sb3.append(homeDialogType3);
                return sb3.toString();
            }
        } else {
            sb3.append(result);
            sb3.append(", currentShowing=");
            multiTypeHolder = this.queueHolder;
            homeDialogState = (DialogRequest) multiTypeHolder.getCurrentDialog();
            if (homeDialogState != null) {
                homeDialogType2 = homeDialogState.getType();
                homeDialogType3 = homeDialogType2;
                sb3.append(homeDialogType3);
                return sb3.toString();
            }
        }
        homeDialogType3 = null;
        sb3.append(homeDialogType3);
        return sb3.toString();
    }
}
