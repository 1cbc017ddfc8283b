/*
 * Extends DimValue with a dimension id and two explicit comparisons; neither overrides equals or
 * hashCode, so hashed collections never use them and callers must invoke them directly.
 */
package kd.hr.hrcs.common.model.perm.dyna;

import java.util.Objects;

import kd.hr.hrcs.common.model.DimValue;

import org.apache.commons.lang.builder.EqualsBuilder;

public class DynDim extends DimValue {

    // 维度ID
    private Long dimId;

    /**
     * Compares only dimension id, value, both sub-inclusion flags and structure project id,
     * ignoring the all flag, dynamic condition id and value type; other must be a non-null DynDim
     * or the cast throws.
     */
    public boolean hasExEquals(Object other){
        DynDim o = (DynDim)other;
        return new EqualsBuilder().
                append(this.getDimId(), o.getDimId()).
                append(this.getDimVal(), o.getDimVal()).
                append(this.isContainsSub(), o.isContainsSub()).
                append(this.isAdminContainsSub(), o.isAdminContainsSub()).
                append(this.getStructProjectId(), o.getStructProjectId()).isEquals();
    }

    public boolean hasEquals(Object other){
        DynDim o = (DynDim)other;
        //维度相同且双方维度值都是全部的话，可以认为是相等的
        if (Objects.equals(this.getDimId(), o.getDimId()) && this.isAll() && o.isAll()) {
            return true;
        }
        return new EqualsBuilder().
                append(this.getDimId(), o.getDimId()).
                append(this.isAll(), o.isAll()).
                append(this.getDimVal(), o.getDimVal()).
                append(this.isContainsSub(), o.isContainsSub()).
                append(this.isAdminContainsSub(), o.isAdminContainsSub()).
                append(this.getStructProjectId(), o.getStructProjectId()).
                append(this.getDynaCondId(), o.getDynaCondId()).
                append(this.getValType(), o.getValType()).isEquals();
    }

    public Long getDimId() {
        return dimId;
    }
    public void setDimId(Long dimId) {
        this.dimId = dimId;
    }
}
