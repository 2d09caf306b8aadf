// Stand-in for PickerView's OptionsPickerView (com.bigkoo.pickerview.view), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked wheels (ids options1..3 in the layout): the second shows the items under the
 * first's choice, the third those under the second's. returnData() hands the chosen indexes to the
 * listener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < 3; i++) {
            wheels[i] = wheel(ids[i]);
            if (wheels[i] == null) continue;
            final int level = i;
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                for (int j = level + 1; j < 3; j++) if (wheels[j] != null) wheels[j].setCurrentItem(0);
                fill();
            });
        }
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill();
    }

    public void setSelectOptions(int option1, int option2) {
        if (wheels[0] != null) wheels[0].setCurrentItem(option1);
        fill();
        if (wheels[1] != null) wheels[1].setCurrentItem(option2);
        fill();
    }

    public void returnData() {
        options.optionsSelectListener.onOptionsSelect(index(0), index(1), index(2), contentView);
    }

    private void fill() {
        show(0, items1);
        show(1, items2 != null && !items1.isEmpty() ? items2.get(index(0)) : null);
        show(2, items3 != null && !items1.isEmpty() ? items3.get(index(0)).get(index(1)) : null);
    }

    /** Shows the items' texts on wheel i, or hides the wheel when there are none. */
    private void show(int i, List<T> items) {
        if (wheels[i] == null) return;
        wheels[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items == null) return;
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        wheels[i].setItems(texts);
    }

    private int index(int i) {
        return wheels[i] == null || wheels[i].getVisibility() == View.GONE ? 0 : wheels[i].getCurrentItem();
    }
}
