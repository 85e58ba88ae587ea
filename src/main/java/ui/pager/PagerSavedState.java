/*
 * Pager state carried in a Parcel: the current position and the adapter's own Parcelable state, on
 * top of the superclass state. writeToParcel writes the superclass data, then position, then
 * adapterState, and the Parcel constructor must read them in that same order.
 */
package ui.pager;

import android.os.Parcel;
import android.os.Parcelable;

import callbacks.SavedStateCreator;
import state.AbsSavedState;
import text.StringBuilders;

/**
 * 分页器的状态保存类
 * 用于状态的保存和恢复
 */
public final class PagerSavedState extends AbsSavedState {
    public int position; // 当前选中的页面位置
    public Parcelable adapterState; // 适配器的状态
    public ClassLoader loader; // 类加载器

    /**
     * 创建一个用于序列化的Parcelable创建器
     */
    public static final Parcelable.Creator<PagerSavedState> CREATOR=new SavedStateCreator(2);

    /**
     * 从Parcel中创建状态对象
     * @param parcel 包含序列化数据的Parcel
     * @param loader 类加载器
     */
    public PagerSavedState(Parcel parcel,ClassLoader loader){
        super(parcel,loader);
        ClassLoader classLoader=loader;
        // A null loader falls back to this class's loader. That loader is also kept in the loader
        // field and used to read the nested adapterState.
        if(loader==null){
            classLoader=PagerSavedState.class.getClassLoader();
        }
        position=parcel.readInt();
        adapterState=parcel.readParcelable(classLoader);
        this.loader=classLoader;
    }

    /**
     * 构造函数
     * @param superState 父类状态
     */
    public PagerSavedState(Parcelable superState){
        super(superState);
    }

    /**
     * 返回对象的字符串表示
     */
    @Override
    public final String toString(){
        StringBuilder stringBuilder=new StringBuilder("FragmentPager.SavedState{");
        // The identity hash is printed in hex, so two states with the same position still print
        // differently.
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" position=");
        return StringBuilders.build(position,"}",stringBuilder);
    }

    /**
     * 将对象写入Parcel
     * @param parcel 目标Parcel
     * @param flags 标志位
     */
    @Override
    public final void writeToParcel(Parcel parcel,int flags){
        super.writeToParcel(parcel,flags);
        parcel.writeInt(position);
        parcel.writeParcelable(adapterState,flags);
    }
}
