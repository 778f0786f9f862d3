package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * SOAP array of TallevioNonQuery items. Registering it also registers the element type, so both can
 * be deserialised.
 */
public class ArrayOfTallevioNonQuery extends LiteralArrayVector {


    public ArrayOfTallevioNonQuery() {
        super();
    }

    @Override
    protected String getItemDescriptor() {
        // This must equal the element name in the service's XML, or items will not be matched.
        return "TallevioNonQuery";
    }

    @Override
    protected Class getElementClass() {
        return new TallevioNonQuery().getClass();
    }

    public void register(SoapSerializationEnvelope soapEnvelope) {
        soapEnvelope.addMapping("http://tempuri.org/", "ArrayOfTallevioNonQuery", getClass());
        new TallevioNonQuery().register(soapEnvelope);
    }
}
