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
        // An untouched field still holding its hint text is not empty, so it passes these checks.
        if (name.equals("")) {
            Toast.makeText(owner, "请输入你的姓名", Toast.LENGTH_SHORT).show();
            Log.i("asd", "1");
        } else if (owner.numberInput.getText().toString().equals("")) {
            Toast.makeText(owner, "请输入手机号码", Toast.LENGTH_SHORT).show();
            Log.i("asd", "2");
        } else {
            owner.checkAndSend(); // 转入短信发送中转函数检验电话号码是否存在，然后发送
        }
    }
}
