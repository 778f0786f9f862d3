/*
 * Builds the outgoing SOAP request for the IncrementDownloadBook call. Set bookId, then call
 * GetSoapParams, which puts its current value into a new request object. GetSoapAction joins the
 * namespace and method name.
 */
package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapObject;

public class IncrementDownloadBook {
		
		 public int bookId;
		
		 public SoapObject GetSoapParams()
		        {
		            SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
		            
		            			// The int is boxed when it is added, so changing bookId later does
		            			// not alter a request that was already built.
		            			request.addProperty("bookId",bookId);
		            
		            return request;
		        }
		        
		        public String GetSoapAction()
		        {
		            return(NAMESPACE+METHOD_NAME);
		        }
		        
		        private static final String NAMESPACE="http://tempuri.org/";
		        private static final String METHOD_NAME="IncrementDownloadBook";
		    }
