/*
 * Full-screen data-bound dialog for entering an amount of diamonds or golds and previewing what it
 * yields. init inflates the layout with this dialog as its view model and wires the buttons;
 * textChangedCommand is built from TribeContributionTextAction with this dialog. onInputChanged
 * caps the amount at the account balance and passes it to updateExchange, which multiplies it by
 * rates looked up for the tribe level and VIP level. Confirm and cancel report to an optional
 * ContributionListener and then cancel the dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogTribeContributionBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeLevelExchange;
import com.lanlalin.blockymods.entity.TribeVipExchange;
import com.lanlalin.blockymods.utils.AssetConfigUtils;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class TribeContributionDialog extends FullScreenDialog implements View.OnClickListener{

    private DialogTribeContributionBinding binding;

    private ContributionListener listener;

    /**
     * Computed results shown by the layout for either currency, whatever the field names say. Both
     * stay "0" until a non-empty input is processed.
     */
    public ObservableField<String> diamondExperienceText = new ObservableField<>("0");

    public ObservableField<String> diamondCurrencyText = new ObservableField<>("0");

    // 1 为钻石，2 为金币
    public ObservableField<Integer> currencyType = new ObservableField<>();

    public ReplyCommand<String> textChangedCommand = new ReplyCommand<>(TribeContributionTextAction.create(this));

    private Context hostContext;

    public TribeContributionDialog(@NonNull Context context) {
        super(context);
        hostContext = context;
    }

    /**
     * Empty input leaves the computed texts unchanged. An amount above the balance of the chosen
     * currency is replaced by that balance, e.g. 500 with 320 golds becomes 320. updateExchange
     * below receives the replaced value.
     */
    final void onInputChanged (String input){
        // setCurrencyType must be called before any input arrives, because these comparisons unbox
        // currencyType. The input must also parse as a number.
        if (!TextUtils.isEmpty(input)){
            if (currencyType.get() == 2 && Long.valueOf(input) > AccountCenter.newInstance().golds.get()){
                input = String.valueOf(AccountCenter.newInstance().golds.get());
                // Writing the capped value back keeps the field equal to what updateExchange
                // receives.
                binding.countInput.setText(input);
            }else if (currencyType.get() == 1 && Long.valueOf(input) > AccountCenter.newInstance().diamonds.get()){
                input = String.valueOf(AccountCenter.newInstance().diamonds.get());
                binding.countInput.setText(input);
            }
            updateExchange(input);
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // binding exists only after init has run, so setHintText and onClick depend on it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_tribe_contribution, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        initListeners();
    }

    public void initListeners(){
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.reduceButton.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
        binding.fullLayout.setOnClickListener(this);
    }

    public TribeContributionDialog setCurrencyType(int currencyType){
        this.currencyType.set(currencyType);
        return this;
    }

    private void updateExchange(String input){
        try{
            // Any null here lands in the catch and leaves both texts as they were: a missing
            // exchange entry, or an unset currencyType in the switch.
            TribeLevelExchange tribeLevelExchange = AssetConfigUtils.getLevelExchange(TribeCenter.newInstance().tribeLevel.get());
            TribeVipExchange tribeVipExchange = AssetConfigUtils.getVipExchange(AccountCenter.newInstance().vip.get());
            switch (currencyType.get()){
                case 1:
                    // Experience is truncated toward zero: with rates of 0.5 and 1 and an input of
                    // 7, 3.5 shows as 3. The currency value on the next line has no cast.
                    diamondExperienceText.set(String.valueOf((int) (tribeLevelExchange.getDiamondExperienceRate() * tribeVipExchange.getDiamondExperienceRate()* Integer.valueOf(input))));
                    diamondCurrencyText.set(String.valueOf(tribeLevelExchange.getDiamondCurrencyRate() * tribeVipExchange.getDiamondCurrencyRate()* Integer.valueOf(input)));
                    break;
                case 2:
                    diamondExperienceText.set(String.valueOf((int) (tribeLevelExchange.getGoldExperienceRate() * tribeVipExchange.getGoldExperienceRate()* Integer.valueOf(input))));
                    diamondCurrencyText.set(String.valueOf(tribeLevelExchange.getGoldCurrencyRate() * tribeVipExchange.getGoldCurrencyRate()* Integer.valueOf(input)));
                    break;
                default:
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    public TribeContributionDialog setHintText(String hintText){
        binding.hintText.setText(hintText);
        return this;
    }

    @Override
    public void onClick(View view) {
        String number = binding.countInput.getText().toString().trim();
        // Parsed on every click, including background taps; empty input counts as 0.
        int count = TextUtils.isEmpty(number)?0:Integer.valueOf(number);
        switch (view.getId()){
            case R.id.btnConfirm:
                if (listener!=null){
                    // Confirm reports the parsed count before the dialog is cancelled.
                    listener.onConfirm(count);
                }
                cancel();
                break;
            case R.id.btnCancel:
                if (listener!=null){
                    listener.onCancel();
                }
                cancel();
                break;
            case R.id.llFull:
                // Tapping the background only hides the keyboard and does not close the dialog.
                CommonUtils.hideKeyboard(hostContext,binding.countInput);
                break;
            case R.id.ivReduce:
                // Reduce stops at 0, while add below has no upper bound of its own.
                if (count>0) {
                    binding.countInput.setText(String.valueOf(count - 1));
                }
                break;
            case R.id.ivAdd:
                binding.countInput.setText(String.valueOf(count+1));
                break;
        }
    }

    public TribeContributionDialog setListener(ContributionListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * onConfirm receives the count parsed when confirm was pressed, or 0 for empty input. onCancel
     * takes no value.
     */
    public interface ContributionListener{

        void onConfirm(int count);

        void onCancel();
    }
}
