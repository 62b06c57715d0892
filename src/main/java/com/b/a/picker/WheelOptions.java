/*
 * Runs up to three linked picker wheels that show a three-level hierarchy: a first-level list, one
 * second-level list for each first index, and one third-level list for each first and second index
 * pair. setPicker must run first. It stores the lists, loads each wheel with the first branch,
 * hides the levels passed as null, and installs listeners. Scrolling an upper wheel reloads the
 * wheels below it and reports the three indexes to optionsSelectListener. resetPosition decides
 * whether a reloaded wheel starts at 0 or keeps its old index, clamped to the new list, and each
 * styling setter applies one value to all three wheels.
 */
package com.b.a.picker;

import android.graphics.Typeface;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.wheelpicker.lib.R;
import com.wheelpicker.lib.adapter.ArrayWheelAdapter;
import com.wheelpicker.lib.listener.OnOptionsSelectListener;

import java.util.List;

public class WheelOptions<T> {
  private View view;
  private WheelView option1Wheel;
  private WheelView option2Wheel;
  private WheelView option3Wheel;
  private OnOptionsSelectListener optionsSelectListener;
  /**
   * Listeners are attached in setPicker, and setCurrentItems reloads the lower lists, only while
   * this is true.
   */
  private boolean linkage = true;
  private OnItemSelectedListener secondListener;
  private OnItemSelectedListener firstListener;
  /**
   * The same shape as the hierarchy: secondItems.get(i) is the branch under first index i, and
   * thirdItems.get(i).get(j) is the list under first index i and second index j.
   */
  private List<T> items;
  private List<List<T>> secondItems;
  private List<List<List<T>>> thirdItems;

  /**
   * 是否重置位置
   */
  private boolean resetPosition;

  /**
   * The layout must contain wheels with ids options1, options2 and options3, since all later calls
   * use them without null checks.
   */
  public WheelOptions(View view, boolean _resetPosition) {
    super();
    this.resetPosition = _resetPosition;
    this.view = view;
    option1Wheel = view.findViewById(R.id.options1);
    option2Wheel = view.findViewById(R.id.options2);
    option3Wheel = view.findViewById(R.id.options3);
  }

  /**
   * A null second or third list hides that wheel. Any non-null list must have an entry at index 0
   * (and at 0,0 for the third), because the initial load reads those without a size check.
   */
  public void setPicker(List<T> options1Items,
                        List<List<T>> options2Items,
                        List<List<List<T>>> options3Items) {
    this.items = options1Items;
    this.secondItems = options2Items;
    this.thirdItems = options3Items;

    // 选项1
    option1Wheel.setAdapter(new ArrayWheelAdapter<>(items));// 设置显示数据
    option1Wheel.setCurrentItem(0);// 初始化时显示的数据

    // 选项2
    if (secondItems != null) {
      // The second wheel starts with the branch under first index 0, which matches option1Wheel
      // being set to 0 just above.
      option2Wheel.setAdapter(new ArrayWheelAdapter<>(secondItems.get(0)));
    }
    // Re-applies the wheel's current index after its adapter was replaced.
    option2Wheel.setCurrentItem(option2Wheel.getCurrentItem());

    // 选项3
    if (thirdItems != null) {
      option3Wheel.setAdapter(new ArrayWheelAdapter<>(thirdItems.get(0).get(0)));
    }
    option3Wheel.setCurrentItem(option3Wheel.getCurrentItem());

    option1Wheel.setIsOptions(true);
    option2Wheel.setIsOptions(true);
    option3Wheel.setIsOptions(true);

    if (secondItems == null) {
      option2Wheel.setVisibility(View.GONE);
    } else {
      option2Wheel.setVisibility(View.VISIBLE);
    }

    if (thirdItems == null) {
      option3Wheel.setVisibility(View.GONE);
    } else {
      option3Wheel.setVisibility(View.VISIBLE);
    }

    // Runs when the first wheel settles on a new index. It reloads the second wheel with that
    // index's branch, then either cascades to the third wheel or reports the indexes directly.
    firstListener = index -> {

      if (secondItems == null) {
        if (optionsSelectListener != null) {
          optionsSelectListener.onOptionsSelectChanged(option1Wheel.getCurrentItem(), 0, 0);
        }
      } else {
        int opt2Select = 0;
        if (!resetPosition) {
          opt2Select = option2Wheel.getCurrentItem();
          // Clamps the kept index to the new branch. For example, a previous index of 5 with a new
          // branch of size 3 gives 5 >= 2, so 2 is used. An index equal to the last one also
          // enters the branch but keeps the same value.
          if (opt2Select
              >= secondItems.get(index).size()
              - 1) {// 新数据变少时，如果之前选中的item超过最大数，就设置当前选择为最后一个
            opt2Select = secondItems.get(index).size() - 1;
          }
        }
        option2Wheel.setAdapter(new ArrayWheelAdapter<>(secondItems.get(index)));
        option2Wheel.setCurrentItem(opt2Select);// 初始化时显示的数据

        if (thirdItems != null) {
          // Calls the second listener directly so the third wheel is reloaded for the new pair and
          // the report includes the third index. secondListener is assigned below, but it is read
          // only when this runs, after setPicker has finished.
          secondListener.onItemSelected(opt2Select);
        } else {
          if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelectChanged(index, opt2Select, 0);
          }
        }
      }
    };

    // Runs when the second wheel settles, and also when firstListener cascades to it. With a third
    // level, it reloads the third wheel for the current first and second indexes and reports all
    // three.
    secondListener = index -> {
      if (thirdItems != null) {
        int opt3Select = 0;// 默认选中项

        // getCurrentItem() 获取当前选择的 位置
        int opt1Select = option1Wheel.getCurrentItem();
        // Keeps the first index inside thirdItems. For example, with 3 entries, an index of 4
        // becomes 2.
        if (opt1Select >= thirdItems.size() - 1) {// 由于数据是变化的 在这里要进行越界判断
          opt1Select = thirdItems.size() - 1;
        }

        // Clamps the second index to the branch under the clamped first index. For example, a
        // branch of size 4 turns an index of 6 into 3.
        if (index
            >= secondItems.get(opt1Select).size()
            - 1) {// 由于数据是变化的 在这里要进行越界判断
          index = secondItems.get(opt1Select).size() - 1;
        }

        if (!resetPosition) {
          opt3Select = option3Wheel.getCurrentItem();
          if (opt3Select
              >= thirdItems
              .get(opt1Select)
              .get(index)
              .size()
              - 1) {// 新数据添加变少时，如果之前选中的item超过最大数字，就设置当前选择为最后一个数字
            opt3Select =
                thirdItems
                    .get(opt1Select)
                    .get(index)
                    .size()
                    - 1;
          }
        }

        option3Wheel.setAdapter(new ArrayWheelAdapter<>(thirdItems
            .get(option1Wheel.getCurrentItem()).get(index)));

        option3Wheel.setCurrentItem(opt3Select);

        if (optionsSelectListener != null) {
          optionsSelectListener.onOptionsSelectChanged(option1Wheel.getCurrentItem(), index,
              opt3Select);
        }
      } else {
        // 滚轮停止滚动后监听回调
        if (optionsSelectListener != null) {
          optionsSelectListener.onOptionsSelectChanged(option1Wheel.getCurrentItem(), index, 0);
        }
      }
    };

    // Each wheel's listener is attached only when its level exists.
    if (options1Items != null && linkage) {
      option1Wheel.setOnItemSelectedListener(firstListener);
    }
    if (options2Items != null && linkage) {
      option2Wheel.setOnItemSelectedListener(secondListener);
    }
    if (options3Items != null && linkage) {
      // The third wheel gets a listener only if optionsSelectListener is already set when
      // setPicker runs, so call setOptionsSelectListener first to be told about third-wheel
      // changes.
      if (optionsSelectListener != null) {
        option3Wheel.setOnItemSelectedListener(
            index ->
                optionsSelectListener.onOptionsSelectChanged(
                    option1Wheel.getCurrentItem(),
                    option2Wheel.getCurrentItem(),
                    index));
      }
    }
  }

  public void setTextSize(int textSize) {
    option1Wheel.setTextSize(textSize);
    option2Wheel.setTextSize(textSize);
    option3Wheel.setTextSize(textSize);
  }

  /**
   * 设置选项的单位
   */
  public void setLabels(String label1, String label2, String label3) {
    if (label1 != null) {
      option1Wheel.setLabel(label1);
    }

    if (label2 != null) {
      option2Wheel.setLabel(label2);
    }

    if (label3 != null) {
      option3Wheel.setLabel(label3);
    }
  }

  public void setTextXOffset(int xoffset1, int xoffset2, int xoffset3) {

    option1Wheel.setTextXOffset(xoffset1);
    option2Wheel.setTextXOffset(xoffset2);
    option3Wheel.setTextXOffset(xoffset3);
  }

  public void setTypeface(Typeface font) {
    option1Wheel.setTypeface(font);
    option2Wheel.setTypeface(font);
    option3Wheel.setTypeface(font);
  }

  /**
   * 设置是否循环滚动
   *
   * @param cyclic1 第一级
   * @param cyclic2 第二级
   * @param cyclic3 第三级
   */
  public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    option1Wheel.setCyclic(cyclic1);
    option2Wheel.setCyclic(cyclic2);
    option3Wheel.setCyclic(cyclic3);
  }

  /**
   * Returns the three selected indexes, with each lower index replaced by 0 when it is past the
   * end of the branch under the indexes above it.
   */
  public int[] getCurrentItems() {
    int[] currentItems = new int[3];
    currentItems[0] = option1Wheel.getCurrentItem();
    if (secondItems != null && secondItems.size() > 0) {
      // For example, with the first wheel at 1, secondItems.get(1) of size 3 and the second wheel
      // at 4, the test 4 > 2 holds and 0 is returned.
      currentItems[1] =
          option2Wheel.getCurrentItem() > (secondItems.get(currentItems[0]).size() - 1)
              ? 0
              : option2Wheel.getCurrentItem();
    } else {
      currentItems[1] = option2Wheel.getCurrentItem();
    }
    if (thirdItems != null && thirdItems.size() > 0) {
      // This uses the already corrected second index, so the third-level lookup uses the same pair
      // that is returned.
      currentItems[2] =
          option3Wheel.getCurrentItem() > (thirdItems.get(currentItems[0]).get(currentItems[1])
              .size()
              - 1)
              ? 0
              : option3Wheel.getCurrentItem();
    } else {
      currentItems[2] = option3Wheel.getCurrentItem();
    }
    return currentItems;
  }

  /**
   * When linkage holds, the lower wheels are given the branches for option1 and option2 before
   * their indexes are set. Otherwise, only the three indexes are moved.
   */
  public void setCurrentItems(int option1, int option2, int option3) {
    if (linkage) {
      itemSelected(option1, option2, option3);
    } else {
      option1Wheel.setCurrentItem(option1);
      option2Wheel.setCurrentItem(option2);
      option3Wheel.setCurrentItem(option3);
    }
  }

  /**
   * The order matters: each lower wheel gets its new adapter before setCurrentItem, so the index
   * refers to the new list. The given indexes are not range-checked, so they must exist in the
   * stored lists.
   */
  private void itemSelected(int opt1Select, int opt2Select, int opt3Select) {
    if (items != null) {
      option1Wheel.setCurrentItem(opt1Select);
    }
    if (secondItems != null) {
      option2Wheel.setAdapter(new ArrayWheelAdapter<>(secondItems.get(opt1Select)));
      option2Wheel.setCurrentItem(opt2Select);
    }
    if (thirdItems != null) {
      option3Wheel.setAdapter(new ArrayWheelAdapter<>(thirdItems.get(opt1Select).get(opt2Select)));
      option3Wheel.setCurrentItem(opt3Select);
    }
  }

  /**
   * 设置间距倍数
   */

  public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    option1Wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    option2Wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    option3Wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
  }

  /**
   * 设置分割线的颜色
   */

  public void setDividerColor(int dividerColor) {
    option1Wheel.setDividerColor(dividerColor);
    option2Wheel.setDividerColor(dividerColor);
    option3Wheel.setDividerColor(dividerColor);
  }

  /**
   * 设置分割线的类型
   */

  public void setDividerType(WheelView.DividerType dividerType) {
    option1Wheel.setDividerType(dividerType);
    option2Wheel.setDividerType(dividerType);
    option3Wheel.setDividerType(dividerType);
  }

  /**
   * 设置分割线之间的文字的颜色
   */

  public void setTextColorCenter(int textColorCenter) {
    option1Wheel.setTextColorCenter(textColorCenter);
    option2Wheel.setTextColorCenter(textColorCenter);
    option3Wheel.setTextColorCenter(textColorCenter);
  }

  /**
   * 设置分割线以外文字的颜色
   */

  public void setTextColorOut(int textColorOut) {
    option1Wheel.setTextColorOut(textColorOut);
    option2Wheel.setTextColorOut(textColorOut);
    option3Wheel.setTextColorOut(textColorOut);
  }

  /**
   * Label 是否只显示中间选中项的
   */

  public void isCenterLabel(boolean disable) {
    option1Wheel.isCenterLabel(disable);
    option2Wheel.isCenterLabel(disable);
    option3Wheel.isCenterLabel(disable);
  }

  /**
   * firstListener and secondListener read this field each time they fire, so a change takes effect
   * for them without calling setPicker again. The third wheel's listener is attached only in
   * setPicker.
   */
  public void setOptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
    this.optionsSelectListener = optionsSelectListener;
  }

  /**
   * 设置可见条目的数量
   */

  public void setItemsVisibleCount(int count) {
    option1Wheel.setItemsVisibleCount(count);
    option2Wheel.setItemsVisibleCount(count);
    option3Wheel.setItemsVisibleCount(count);
  }

  /**
   * The flag is passed unchanged to all three wheels.
   */
  public void setAlphaGradient(boolean alphaGradient) {
    option1Wheel.setAlphaGradient(alphaGradient);
    option2Wheel.setAlphaGradient(alphaGradient);
    option3Wheel.setAlphaGradient(alphaGradient);
  }
}
