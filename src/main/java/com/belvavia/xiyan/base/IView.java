package com.belvavia.xiyan.base;

//IView这个接口定义为所有View的基类(所有的View都必须继承这个接口)
public interface IView {
}
