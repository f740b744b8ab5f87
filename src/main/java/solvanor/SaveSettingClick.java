/*
 * When tapped, saves the typed text under key n in the survey preferences, opens the tab screen
 * and then exits the process.
 */
package solvanor;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class SaveSettingClick implements View.OnClickListener {
    final shezhi owner;

    SaveSettingClick(shezhi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            owner.prefsEditor.putString("n", owner.valueInput.getText()
                    .toString()); // 将n值装载入SharedPreferences中
            owner.prefsEditor.commit(); // 提交修改后的SharedPreferences
            Intent intent = new Intent();
            intent.setClass(owner, tabhaizi.class);
            owner.startActivity(intent);
            Toast.makeText(owner, "设置成功", Toast.LENGTH_SHORT).show();
            System.exit(0);
            Log.i("asd", owner.valueInput.getText().toString());
        } catch (Exception e) {
            // If any step throws, the input field itself is overwritten with a prompt asking for a
            // number.
            owner.valueInput.setText("请输入数字");
        }
    }
}
