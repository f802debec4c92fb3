/*
 * Three-tab level selector inflated from view_vip_radio_group. Checking a tab, whether by touch or
 * through selectTab, goes through the same RadioGroup listener, which reports the matching Level
 * to the LevelChangeListener. setEnableLevelTab disables lower tabs according to an int level.
 * Level.position ties each enum value to its tab order, and getLevelByPosition maps it back.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanlalin.blockymods.R;

public class VipRadioGroup extends FrameLayout {
    private Context context;
    private RadioGroup rgVip;
    private RadioButton rbVipTab;
    private RadioButton rbVipUpTab;
    private RadioButton rbMvpTab;

    private LevelChangeListener listener;

    public VipRadioGroup(@NonNull Context context) {
        this(context, null);
    }

    public VipRadioGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        View.inflate(context, R.layout.view_vip_radio_group, this);
        rgVip = (RadioGroup) findViewById(R.id.rgVip);
        rbVipTab = (RadioButton) findViewById(R.id.rbVipTab);
        rbVipUpTab = (RadioButton) findViewById(R.id.rbVipUpTab);
        rbMvpTab = (RadioButton) findViewById(R.id.rbMvpTab);

        // Changes made before a listener is set are not reported, and checked ids other than the
        // three tabs are ignored.
        rgVip.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                switch (checkedId) {
                    case R.id.rbVipTab:
                        listener.onLevelChanged(Level.VIP);
                        break;
                    case R.id.rbVipUpTab:
                        listener.onLevelChanged(Level.VIPUP);
                        break;
                    case R.id.rbMvpTab:
                        listener.onLevelChanged(Level.MVP);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setLevelChangeListener(LevelChangeListener listener) {
        this.listener = listener;
        // Checking the VIP tab here normally reports Level.VIP to the new listener straight away.
        // RadioGroup skips the callback if that tab is already checked.
        rgVip.check(R.id.rbVipTab);
    }

    public void selectTab(Level level) {
        switch (level) {
            case VIP:
                rgVip.check(R.id.rbVipTab);
                break;
            case VIPUP:
                rgVip.check(R.id.rbVipUpTab);
                break;
            case MVP:
                rgVip.check(R.id.rbMvpTab);
                break;
            default:
                break;
        }
    }

    /**
     * Level 1 disables only the VIP tab, and level 2 disables VIP and VIPUP, leaving MVP enabled.
     * Any other value changes nothing. Nothing here re-enables a tab, and disabling a tab does not
     * uncheck it.
     */
    public void setEnableLevelTab(int vipLevel) {
        if (vipLevel == 1) {
            rbVipTab.setEnabled(false);
        }
        else if (vipLevel == 2) {
            rbVipTab.setEnabled(false);
            rbVipUpTab.setEnabled(false);
        }
    }

    public enum Level {
        VIP(0),
        VIPUP(1),
        MVP(2);

        public int position;

        Level(int position) {
            this.position = position;
        }

        /**
         * Inverse of position. Any unmatched value, for example 5 or -1, falls back to VIP.
         */
        public static Level getLevelByPosition(int position) {
            switch (position) {
                case 0:
                    return VIP;
                case 1:
                    return VIPUP;

                case 2:
                    return MVP;

                default:
                    return VIP;
            }
        }
    }

    public interface LevelChangeListener {
        void onLevelChanged(Level level);
    }
}
