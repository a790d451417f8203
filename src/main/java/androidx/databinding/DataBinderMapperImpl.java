/*
 * Merges the data binding mappers of three packages into one, each added once in the constructor.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.melvono.cyreno.epg.DataBinderMapperImpl());
    addMapper(new de.cyreno.android.common.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
