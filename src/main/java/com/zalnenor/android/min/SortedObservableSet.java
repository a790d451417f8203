/*
 * A set kept as a list sorted by a key taken from each element, where the current head (smallest
 * key) is published through an observable value. add re-inserts its element in sorted position,
 * and every change that succeeds republishes the head, or null once the set is empty. addAll,
 * remove and clear use the AbstractSet versions, which work through add and this iterator.
 */
package com.zalnenor.android.min;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public final class SortedObservableSet<K, V> extends AbstractSet<V> implements ObservableSource<V> {

  public final Mapper<V, K> keyExtractor;
  public final Comparator<K> comparator;
  public final ArrayList<V> items;
  public final ObservableValue<V> observable;

  public SortedObservableSet(Mapper<V, K> keyExtractor, Comparator<K> comparator) {
    this.keyExtractor = keyExtractor;
    this.comparator = comparator;
    this.items = new ArrayList<>();
    this.observable = new ObservableValue<>(null);
  }

  @Override
  public V getValue() {
    // Returns the head last published, not a fresh read of the list.
    return observable.value.get();
  }

  @Override
  public void subscribe(Callback<V> consumer) {
    observable.subscribe(consumer);
  }

  @Override
  public void unsubscribe(Callback<V> consumer) {
    observable.unsubscribe(consumer);
  }

  @Override
  public boolean add(V value) {
    final boolean result = insertSorted(value);

    if (result) {
      // insertSorted always returns true, so every add republishes the head, even when the element
      // was already present.
      observable.setValue(isEmpty() || isEmpty() ? null : items.get(0));
    }

    return result;
  }

  @Override
  public boolean addAll(Collection<? extends V> values) {
    // AbstractSet.addAll calls add for each element, so the head is published after each one as
    // well as once here.
    final boolean result = super.addAll(values);

    if (result) {
      observable.setValue(isEmpty() || isEmpty() ? null : items.get(0));
    }

    return result;
  }

  public boolean insertSorted(V value) {
    final K key = keyExtractor.apply(value);
    // Removing the element first means that adding an existing element moves it to its new
    // position instead of storing it twice.
    items.remove(value);

    if (isEmpty()) {
      items.add(value);
      return true;
    }

    for (int i = 0; i < items.size(); ++i) {
      V item = items.get(i);
      K itemKey = keyExtractor.apply(item);

      // The new element goes before the first item whose key is greater than or equal to its own,
      // so it lands ahead of any items with an equal key. Example: keys [1,3,5] plus a new 3
      // becomes [1,3(new),3,5]. A new 7 reaches the last index and is appended.
      if (comparator.compare(key, itemKey) <= 0) {
        items.add(i, value);
        break;
      }

      if (i == (items.size() - 1)) {
        items.add(value);
        break;
      }
    }

    return true;
  }

  @Override
  public void clear() {
    // AbstractSet.clear removes each element through the list iterator, and null is then published
    // because nothing is left.
    super.clear();
    observable.setValue(null);
  }

  @Override
  public Iterator<V> iterator() {
    // Returns the list's own iterator, so removals made through it change the backing list
    // directly.
    return items.listIterator();
  }

  @Override
  public boolean remove(Object value) {
    final boolean result = super.remove(value);

    if (result) {
      observable.setValue(isEmpty() || isEmpty() ? null : items.get(0));
    }

    return result;
  }

  @Override
  public int size() {
    return items.size();
  }
}
