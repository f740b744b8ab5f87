/*
 * Checks the name and phone fields of the contact request screen before calling checkAndSend; the
 * first field that is blank or still shows its hint gets a toast and stops the submit.
 */
package solvanor;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final shenqing owner;

    SubmitClickListener(shenqing owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        String name = owner.nameInput.getText().toString();
        Log.i("asd", name);
        // An untouched field still holds its grey hint text, which counts as empty here.
        if (name.equals("") || name.equals("请输入你的姓名")) {
            Toast.makeText(owner, "请输入你的姓名", Toast.LENGTH_SHORT).show();
            Log.i("asd", "1");
        } else if (owner.numberInput.getText().toString().equals("")
                || owner.numberInput.getText().toString().equals("请输入对方手机号")) {
            Toast.makeText(owner, "请输入手机号码", Toast.LENGTH_SHORT).show();
            Log.i("asd", "2");
        } else {
            owner.checkAndSend(); // 转入短信发送中转函数检验电话号码是否存在，然后发送
        }
    }
}
