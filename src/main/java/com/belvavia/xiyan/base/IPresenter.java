package com.belvavia.xiyan.base;

/**
 * p层的基类接口
 * @param <V> 对应的视图类型
 */
public interface IPresenter<V> {

    /**
     * 在activity，fragment的销毁方法中调用
     */
    void detachView();

}
