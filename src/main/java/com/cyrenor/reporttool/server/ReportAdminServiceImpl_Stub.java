/*
 * Client-side RMI proxy for ReportAdminService: each method forwards the call through the
 * inherited RemoteRef and returns the server's reply. A static initializer chooses once per class
 * load between two invocation styles. One is the reflective RemoteRef.invoke, which takes a Method
 * and an argument array; the other is the older RemoteCall protocol, which writes the arguments
 * and reads the result by hand using an operation index and the interface hash. Both paths share
 * one exception policy: runtime and remote exceptions pass through, and any other checked
 * exception is wrapped in UnexpectedException.
 */
package com.cyrenor.reporttool.server;

import com.cyrenor.reporttool.data.service.ReportAdminService;

import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ReportAdminServiceImpl_Stub extends RemoteStub implements ReportAdminService {
      /**
       * Signatures for the older protocol. newCall addresses an operation by its position here, so
       * this order must match the indexes used below: addDatabase is 0 and shutDown is 6. The list
       * is sorted by character code, which puts reStart before removeDatabase.
       */
      private static final Operation[] operations = {
          new Operation("boolean addDatabase(com.cyrenor.reporttool.data.database.DBData)"),
          new Operation("java.util.Vector getDatabaseList()"),
          new Operation("boolean modifyDatabase(com.cyrenor.reporttool.data.database.DBData)"),
          new Operation("boolean reStart()"),
          new Operation("boolean removeDatabase(com.cyrenor.reporttool.data.database.DBData)"),
          new Operation("boolean setDatabaseActive(com.cyrenor.reporttool.data.database.DBData)"),
          new Operation("boolean shutDown()")
      };
      
      /**
       * Interface hash passed to every newCall in the older protocol; the per-method longs on the
       * newer path play the matching role for single methods.
       */
      private static final long interfaceHash = -3800960423677206210L;
      private static final long serialVersionUID = 2L;
      
      /**
       * True only when the probe below finds the four-argument invoke and all seven interface
       * methods resolve; the Method fields are read only on that path.
       */
      private static boolean useNewInvoke;
      private static java.lang.reflect.Method addDatabaseMethod;
      private static java.lang.reflect.Method getDatabaseListMethod;
      private static java.lang.reflect.Method modifyDatabaseMethod;
      private static java.lang.reflect.Method reStartMethod;
      private static java.lang.reflect.Method removeDatabaseMethod;
      private static java.lang.reflect.Method setDatabaseActiveMethod;
      private static java.lang.reflect.Method shutDownMethod;
      static {
        try
          {
            // Probing for the reflective invoke overload selects the newer path; if it is absent,
            // NoSuchMethodException drops control to the catch.
            RemoteRef.class.getMethod("invoke", new Class[] { java.rmi.Remote.class, java.lang.reflect.Method.class, Object[].class, Long.TYPE });
            // The flag is raised before the method lookups, so if any later getMethod fails, the
            // catch lowers it again and the stub uses the older protocol instead of calling with a
            // null Method.
            useNewInvoke = true;
            addDatabaseMethod = ReportAdminService.class.getMethod("addDatabase", new Class[] { com.cyrenor.reporttool.data.database.DBData.class });
            getDatabaseListMethod = ReportAdminService.class.getMethod("getDatabaseList", new Class[] {  });
            modifyDatabaseMethod = ReportAdminService.class.getMethod("modifyDatabase", new Class[] { com.cyrenor.reporttool.data.database.DBData.class });
            reStartMethod = ReportAdminService.class.getMethod("reStart", new Class[] {  });
            removeDatabaseMethod = ReportAdminService.class.getMethod("removeDatabase", new Class[] { com.cyrenor.reporttool.data.database.DBData.class });
            setDatabaseActiveMethod = ReportAdminService.class.getMethod("setDatabaseActive", new Class[] { com.cyrenor.reporttool.data.database.DBData.class });
            shutDownMethod = ReportAdminService.class.getMethod("shutDown", new Class[] {  });
          }
        catch (NoSuchMethodException ex)
          {
            useNewInvoke = false;
          }
      }
    
    // constructors
    public ReportAdminServiceImpl_Stub() {
	// Leaves ref unset until one is supplied, as RemoteObject deserialization does; calls made
	// before that have no reference to use.
	super();
    }
    
    /**
     * The given RemoteRef carries every call this stub makes.
     */
    public ReportAdminServiceImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of addDatabase(com.cyrenor.reporttool.data.database.DBData)
    public boolean addDatabase(com.cyrenor.reporttool.data.database.DBData db)
	throws java.rmi.RemoteException
    {
	try {
            // Newer path: a single reflective invoke does the whole exchange, with the argument in
            // an Object array and the long as the hash representing addDatabase.
            if (useNewInvoke) {
                Object $result = ref.invoke(this, addDatabaseMethod, new Object[] {db}, -6047304921688033726L);
                // The boolean result comes back boxed as a Boolean and is unboxed here.
                return ((Boolean) $result).booleanValue();
            } else {
                // Older path: opens a call for operation 0 of the operations table, which is the
                // addDatabase signature.
                RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                try {
                    java.io.ObjectOutput $stream = call.getOutputStream();
                    // DBData is written with writeObject, so it must be serializable; a write
                    // failure becomes a MarshalException.
                    $stream.writeObject(db);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                // Sends the call and waits for the reply; an exception raised for the call is
                // thrown from here.
                ref.invoke(call);
                try {
                    java.io.ObjectInput $stream = call.getInputStream();
                    boolean $result = $stream.readBoolean();
                    return $result;
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // done runs whether or not reading succeeds, releasing the call. It sits after
                    // invoke because RemoteRef expects done only once invoke has returned
                    // normally.
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            // Runtime and remote exceptions, including the MarshalException and UnmarshalException
            // raised above, are rethrown unchanged; these two catches must precede the general
            // Exception catch.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Any other checked exception, which both invoke forms may throw, is wrapped because
            // the interface method declares only RemoteException.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of getDatabaseList()
    public java.util.Vector getDatabaseList()
	throws java.rmi.RemoteException
    {
	try {
            if (useNewInvoke) {
                // There are no arguments, so null is passed in place of an argument array.
                Object $result = ref.invoke(this, getDatabaseListMethod, null, -3374095183941104637L);
                return ((java.util.Vector) $result);
            } else {
                // Operation 1 takes no arguments, so nothing is written before invoke.
                RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                ref.invoke(call);
                try {
                    java.io.ObjectInput $stream = call.getInputStream();
                    // The reply is a serialized object rather than a primitive, so a class missing
                    // on this side also fails here, as a ClassNotFoundException wrapped in
                    // UnmarshalException.
                    java.util.Vector $result = (java.util.Vector) $stream.readObject();
                    return $result;
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of modifyDatabase(com.cyrenor.reporttool.data.database.DBData)
    public boolean modifyDatabase(com.cyrenor.reporttool.data.database.DBData db)
	throws java.rmi.RemoteException
    {
	try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, modifyDatabaseMethod, new Object[] {db}, -5075096697235829993L);
                return ((Boolean) $result).booleanValue();
            } else {
                // Index 2 selects the modifyDatabase signature; the marshalling and reply handling
                // mirror addDatabase.
                RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
                try {
                    java.io.ObjectOutput $stream = call.getOutputStream();
                    $stream.writeObject(db);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    java.io.ObjectInput $stream = call.getInputStream();
                    boolean $result = $stream.readBoolean();
                    return $result;
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of reStart()
    public boolean reStart()
	throws java.rmi.RemoteException
    {
	try {
            if (useNewInvoke) {
                // Returns the server's boolean answer; null stands for the empty argument list.
                Object $result = ref.invoke(this, reStartMethod, null, 3371673718956398750L);
                return ((Boolean) $result).booleanValue();
            } else {
                // Index 3 is reStart, which sorts before removeDatabase in the operations table.
                RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
                ref.invoke(call);
                try {
                    java.io.ObjectInput $stream = call.getInputStream();
                    boolean $result = $stream.readBoolean();
                    return $result;
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of removeDatabase(com.cyrenor.reporttool.data.database.DBData)
    public boolean removeDatabase(com.cyrenor.reporttool.data.database.DBData db)
	throws java.rmi.RemoteException
    {
	try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, removeDatabaseMethod, new Object[] {db}, -217272276577441335L);
                return ((Boolean) $result).booleanValue();
            } else {
                // Index 4 selects removeDatabase; a wrong index would request a different
                // operation from the table with these arguments.
                RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
                try {
                    java.io.ObjectOutput $stream = call.getOutputStream();
                    $stream.writeObject(db);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    java.io.ObjectInput $stream = call.getInputStream();
                    boolean $result = $stream.readBoolean();
                    return $result;
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of setDatabaseActive(com.cyrenor.reporttool.data.database.DBData)
    public boolean setDatabaseActive(com.cyrenor.reporttool.data.database.DBData db)
	throws java.rmi.RemoteException
    {
	try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, setDatabaseActiveMethod, new Object[] {db}, -6777867748713405748L);
                return ((Boolean) $result).booleanValue();
            } else {
                // Index 5 selects setDatabaseActive, with the same marshal and reply handling as
                // addDatabase.
                RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                try {
                    java.io.ObjectOutput $stream = call.getOutputStream();
                    $stream.writeObject(db);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                ref.invoke(call);
                try {
                    java.io.ObjectInput $stream = call.getInputStream();
                    boolean $result = $stream.readBoolean();
                    return $result;
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of shutDown()
    public boolean shutDown()
	throws java.rmi.RemoteException
    {
	try {
            if (useNewInvoke) {
                // Like reStart, this sends no arguments and unboxes the Boolean reply.
                Object $result = ref.invoke(this, shutDownMethod, null, 3326333261180991021L);
                return ((Boolean) $result).booleanValue();
            } else {
                // Index 6 is the last entry of the operations table.
                RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
                ref.invoke(call);
                try {
                    java.io.ObjectInput $stream = call.getInputStream();
                    boolean $result = $stream.readBoolean();
                    return $result;
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // As in the other methods, done is reached only after invoke returns, whether
                    // or not reading the boolean succeeds.
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // A checked exception outside the declared RemoteException, such as one from the
            // reflective invoke, is wrapped, so callers handle only RemoteException and runtime
            // exceptions.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
}
