/*
 * Binding helper that passes a game attribute map to a CareerPentagonView.
 */
package com.lanlalin.blockymods.binding.adapter;

import com.lanlalin.blockymods.view.widget.CareerPentagonView;

import java.util.Map;

public class CareerPentagonBindAdapters {


    public static void setGameAttributes(CareerPentagonView careerPentagonView,
                                         Map<String, Long> gameAttributeMap){

        // A null map is ignored, so the view keeps whatever attributes it already had.
        if(gameAttributeMap != null){
            careerPentagonView.setGameAttributeList(gameAttributeMap);
        }
    }

}
