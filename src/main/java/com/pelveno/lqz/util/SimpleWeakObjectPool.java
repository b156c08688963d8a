/*
 * Keeps up to a fixed number of objects as a stack of weak references, so pooled objects can still
 * be garbage-collected. put pushes onto the top and get pops from it, and both are synchronized on
 * the pool.
 */
package com.pelveno.lqz.util;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 弱引用对象池
 */
public final class SimpleWeakObjectPool<T> {
	
	private int size;	//池子大小    
	private WeakReference<T>[] objsPool;    
	private int curPointer = -1;	//指向池子当前最表面一个有效位置
	
	@SuppressWarnings("unchecked")
	public SimpleWeakObjectPool(int size){
		this.size = size;
		//泛型创建数组不太好搞
		objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
	}
	
	public SimpleWeakObjectPool(){
		this(5);
	}
	/**
	 * 从池子的表面上取出一个对象
	 * @return 缓存池表面的一个对象
	 */
	public synchronized T get(){
		if(curPointer == -1 || curPointer > objsPool.length) return null;
		
		// The referent may already have been collected, in which case null is returned, but the
		// slot is still popped.
		T rt = objsPool[curPointer].get();
		objsPool[curPointer] = null;
		--curPointer;
		
		return rt;
	}
	/**
	 * 尝试向池子表面放入一个对象
	 * @param t 需要保存的对象
	 * @return 成功与否
	 */
	public synchronized boolean put(T t){
		if(curPointer != -1 && curPointer >= objsPool.length - 1) return false;
		
		
		objsPool[++curPointer] = new WeakReference<T>(t);
		
		return true;
	}
	/**
	 * 清空缓存池内的所有对象
	 */
	public void clearPool(){
		for(int i = 0; i < objsPool.length; ++i){
			if(objsPool[i] != null){
				objsPool[i].clear();
			}
			objsPool[i] = null;
		}
		
		curPointer = -1;
	}

	/**
	 * 获取池大小
	 * @return
	 */
	public int size() {
		return objsPool == null ? 0 : objsPool.length;
	}
}
