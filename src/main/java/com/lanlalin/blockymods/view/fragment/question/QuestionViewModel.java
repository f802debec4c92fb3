/*
 * An empty view model whose only role is to serve as the layout's binding variable.
 */
package com.lanlalin.blockymods.view.fragment.question;

import com.lanlalin.common.base.viewmodel.ViewModel;

public class QuestionViewModel extends ViewModel {
    public QuestionViewModel(){
    }
}
