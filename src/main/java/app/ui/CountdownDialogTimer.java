/*
 * Drives the recording dialog's clock as a CountDownTimer. Each tick writes the elapsed minutes
 * and seconds into the dialog held by the AudioRecordDialog. On expiry it shows 0:00, flips the
 * public running and finished flags so other code can read the timer's state, and dismisses the
 * dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;

import selvevel.inagakih.customin.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CountdownDialogTimer extends CountDownTimer {
    // 録音ダイアログ
    public final AudioRecordDialog dialogFragment;

    // 状態フラグ
    public boolean finished;
    public boolean running;

    // コンストラクター（ダイアログ、ミリ秒）
    public CountdownDialogTimer(AudioRecordDialog audioRecordDialog, long j) {
        // The second argument is the tick interval, so onTick fires about ten times a second and
        // the shown seconds change promptly.
        super(j, 100L);
        this.dialogFragment = audioRecordDialog;
    }

    // カウントダウンが終わったときのイベント
    @Override
    public final void onFinish() {
        AlertDialog alertDialog = this.dialogFragment.recordDialog;
        if (alertDialog != null) {
            alertDialog.setMessage("0:00");
        }
        this.running = false;
        this.finished = true;
        Dialog dialog = this.dialogFragment.recordDialog;

        // ダイアログを閉じる
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // カウントダウン中のイベント
    @Override
    public final void onTick(long j) {
        long j2;
        long j3;
        long j4;

        Context context = this.dialogFragment.activity;

        if (Intrinsics.areEqual(context.getResources().getString(R.string.record_limit), "true")) {
            // 1分のカウント
            j2 = 60000;
        } else if (Intrinsics.areEqual(context.getResources().getString(R.string.record_limit), "false")) {
            // 3分間のカウント
            j2 = 180000;
        } else {
            // 3分のカウント
            j2 = 180000;
        }

        // カウント開始からの経過時間
        long j5 = (j2 - j) / 1000;
        // The limit comes from the resource rather than the constructor's duration. With the 60000
        // ms limit and 45300 ms left, j5 is 14, giving 0 minutes and 14 seconds.
        j3 = j5 / 60;
        j4 = j5 % 60;

        AlertDialog alertDialog = this.dialogFragment.recordDialog;
        if (alertDialog != null) {
            // Minutes print unpadded and seconds pad to two digits, so that case shows 0:14.
            alertDialog.setMessage(String.format("%1d:%2$02d", Arrays.copyOf(new Object[]{Long.valueOf(j3), Long.valueOf(j4)}, 2)));
        }
    }
}
